/*
 * Keeps wall-clock start and stop times in milliseconds. Elapsed time is stop minus start, floored
 * at zero, so a stopwatch that was started but not stopped reports 0.
 */
package app.ui;

public final class Stopwatch4 {
   public long startTime = 0L;
   public long endTime = 0L;

   public final long getElapsedTime() {
      return Math.max(0L, this.endTime - this.startTime);
   }

   public final void stop() {
      this.endTime = System.currentTimeMillis();
   }

   public final void start() {
      this.startTime = System.currentTimeMillis();
   }

   public final void reset() {
      this.endTime = 0L;
      this.startTime = 0L;
   }
}
