/*
 * Adaptive speed clock: update compares the caller's time with a target base time and with
 * wall-clock progress. It picks 1.0 near the target, 1.2 past it, or the observed rate clamped to
 * 0.4–0.8 when behind, and scaleTime multiplies by that speed. start must run first so that
 * lastRealtime holds a real clock reading.
 */
package app.ui;

import android.os.SystemClock;
import kotlin.ranges.RangesKt;

public final class SpeedController implements SpeedControl {
   public float speed = 1.0F;
   public long baseTime;
   public long lastTime;
   public long lastRealtime;

   @Override
   public final void start(long now) {
      this.speed = 1.0F;
      this.baseTime = now;
      this.lastTime = now;
      this.lastRealtime = SystemClock.elapsedRealtime();
   }

   @Override
   public final long scaleTime(long time) {
      // The cast truncates toward zero, so 500 at speed 1.2 gives 600 and 7 at 0.4 gives 2.
      return (long)((float)time * this.speed);
   }

   @Override
   public final void update(long now) {
      long current = SystemClock.elapsedRealtime();
      long elapsed = current - this.lastRealtime;
      // Keeping elapsed at 1 ms or more stops the division below from dividing by zero.
      if (elapsed < 1L) {
         elapsed = 1L;
      }

      this.lastRealtime = current;
      float progress = (float)(now - this.lastTime) / (float)elapsed;
      long offset = Math.abs(now - this.baseTime);
      // Example: with base 1500, now 1000, lastTime 900 and 250 ms elapsed, the offset is 500, the
      // clock is behind, progress is 0.4, and the speed is 0.4.
      if (offset < 200L) {
         this.speed = 1.0F;
      } else if (now > this.baseTime) {
         this.speed = 1.2F;
      } else {
         this.speed = RangesKt.coerceIn(progress, 0.4F, 0.8F);
      }

      this.lastRealtime = current;
      this.lastTime = now;
   }

   @Override
   public final void setBaseTime(long now) {
      this.baseTime = now;
   }
}
