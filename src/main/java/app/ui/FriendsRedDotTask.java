/*
 * Runs polling() on the AppComponentHolder component under its own trace label. Throwables that
 * ExceptionFilter accepts are swallowed and any others are rethrown.
 */
package app.ui;

public final class FriendsRedDotTask implements Runnable {
  public static final FriendsRedDotTask INSTANCE = new FriendsRedDotTask();

  @Override
  public final void run() {
    TraceLogger.begin("FriendsV3InitExtKt@80f1.runDeferredRedDotTasks$1");
    try {
      AppComponentHolder.instance.get().polling();
    } catch (Throwable th) {
      if (!ExceptionFilter.shouldIgnore(th)) {
        throw th;
      }
    }
    TraceLogger.end("FriendsV3InitExtKt@80f1.runDeferredRedDotTasks$1");
  }
}
