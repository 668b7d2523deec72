/*
 * Shared stateless task whose run opens and then closes a trace section, and does no other work
 * when posted.
 */
package app.ui;

public final class HotStartDialogRunnable implements Runnable {
   public static final HotStartDialogRunnable INSTANCE = new HotStartDialogRunnable();

   @Override
   public final void run() {
      TraceLog.begin("DialogHotStartListener@3af5.onAppEnterForeground$1");
      TraceLog.end("DialogHotStartListener@3af5.onAppEnterForeground$1");
   }
}
