/*
 * Singleton Runnable that calls polling() on the component in AppComponentHolder inside a trace
 * section. It rethrows only throwables that ExceptionFilter does not mark as ignorable.
 */
package app.ui;

public final class FriendsInitTask2 implements Runnable {
  public static final FriendsInitTask2 INSTANCE = new FriendsInitTask2();

  @Override
  public final void run() {
    TraceLogger.begin("FriendsV3InitExtKt@80f1.runFriendsInitTasks$3");
    try {
      AppComponentHolder.instance.get().polling();
    } catch (Throwable th) {
      if (!ExceptionFilter.shouldIgnore(th)) {
        throw th;
      }
    }
    TraceLogger.end("FriendsV3InitExtKt@80f1.runFriendsInitTasks$3");
  }
}
