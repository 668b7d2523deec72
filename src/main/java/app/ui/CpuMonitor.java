/*
 * Samples process CPU time across a 100 ms sleep, blocking the calling thread, and caches the rate
 * to decide whether the CPU is busy.
 */
package app.ui;

import android.os.Process;
import android.os.SystemClock;

public final class CpuMonitor {
   public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
   public static long lastCheckTime = -1L;
   public static float cpuRate = -1.0F;
   public static float BUSY_THRESHOLD = 0.7F;

   public static boolean isCpuBusy() {
      // Resamples on the first call, while lastCheckTime is still -1, or once 500 ms have passed;
      // otherwise the cached rate decides.
      if (lastCheckTime <= 0L || SystemClock.elapsedRealtime() - lastCheckTime >= 500) {
         float rate;
         try {
            long lastCpuTime = System.currentTimeMillis();
            long startTime = Process.getElapsedCpuTime();
            Thread.sleep(100L);
            long endTime = System.currentTimeMillis();
            long cpuTime = Process.getElapsedCpuTime();
            // CPU ms divided by wall ms, then by core count: 280 ms of CPU in 100 ms on 4 cores
            // gives 0.7, which meets the threshold.
            float rateTmp = (float) (cpuTime - startTime) / ((float) (endTime - lastCpuTime)) / CPU_COUNT;
            TaskSchedulerLog.logTask(StringBuilderPool.release(StringBuilderPool.obtain().append("CpuMonitor cpu rate: ").append(rateTmp)));
            rate = rateTmp;
         } catch (Exception e) {
            ExceptionLogHelper.report(e);
            rate = 0f;
         }
         cpuRate = rate;
         lastCheckTime = SystemClock.elapsedRealtime();
      }

      return cpuRate >= BUSY_THRESHOLD;
   }
}
