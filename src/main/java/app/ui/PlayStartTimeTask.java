/*
 * Runnable that records one play start time in PlayDataExecutor.playStartTimes under its key,
 * between TraceLogger marks, and rethrows any Throwable that the filter does not suppress.
 */
package app.ui;

public final class PlayStartTimeTask implements Runnable {
   public final String key;
   public final long startTime;

   @Override
   public final void run() {
       TraceLogger.begin("VolumeInfosManager@5e95.setPlayStartTime$1");

       try {
          // Clearing before the put means that, once run finishes, the map holds only this key's
          // entry until other code adds to it.
          PlayDataExecutor.playStartTimes.clear();
          PlayDataExecutor.playStartTimes.put(this.key, this.startTime);
       } catch (Throwable e) {
          if (!ExceptionFilter.shouldSuppress(e))
          {
             throw e;
         }
       }
       TraceLogger.end("VolumeInfosManager@5e95.setPlayStartTime$1");
   }

   public PlayStartTimeTask(String key, long startTime) {
       this.key = key;
       this.startTime = startTime;
   }
}
