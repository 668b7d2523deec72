/*
 * Shared Runnable that loads the remaining disk space inside a trace section; throwables the
 * filter accepts are swallowed, and the rest are rethrown.
 */
package app.ui;

public final class RemainingDiskSpaceTask implements Runnable {
   public static final RemainingDiskSpaceTask INSTANCE = new RemainingDiskSpaceTask();

   @Override
   public final void run() {
      TraceSection.begin("MusicRequestDataProvider$Companion@c13c.provideRemainingDiskSpace$2");

      try {
         SystemInfoCollector.loadRemainingDiskSpace();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      TraceSection.end("MusicRequestDataProvider$Companion@c13c.provideRemainingDiskSpace$2");
   }
}
