/*
 * Turns a MetricsMonitorConfig into a running or stopped MetricsChecker on the IO handler, under a
 * lock on this object. A config that is closed or has a non-positive sampling rate stops the
 * current checker; otherwise each call makes a fresh random draw.
 */
package app.ui;

import Y.ARunnableS86S0200000_20;
import Y.ARunnableS90S0000000_20;

import android.os.Handler;

import com.bytedance.jarvis.metrics.MetricsMonitorConfig;

import java.util.Random;

public final class MetricsMonitor {
  public boolean posted = false;
  public MetricsChecker checker;

  public final void updateConfig(MetricsMonitorConfig config) {
    if (config == null) {
      return;
    }
    synchronized (this) {
      if (config.isOpen() && config.getSamplingRate() > 0) {
        double sample = new Random().nextDouble();
        // Proceeds when the draw is at most the rate: a rate of 0.25 passes about a quarter of
        // calls, and a rate of 1 or more passes all of them. A failed draw leaves any running
        // checker untouched.
        boolean result = sample > config.getSamplingRate();
        if (!result) {
          Handler handler = MonitorHandlers.getIoHandler();
          ViewUtils5.postRunnable(handler, new ARunnableS86S0200000_20(config, this, 1));
          if (checker == null || checker.stopped) {
            // Seconds are converted to milliseconds, so 30 becomes 30000. Only one active checker exists;
            // later calls just change its interval, which takes effect at its next repost.
            checker = new MetricsChecker(handler, config.getCheckIntervalSeconds() * 1000L);
            ViewUtils5.postDelayed(config.getCheckIntervalSeconds() * 1000L, handler, checker);
          } else {
            checker.intervalMillis = config.getCheckIntervalSeconds() * 1000L;
          }
        }
      } else {
        if (checker != null) {
          checker.stopped = true;
        }
        if (posted) {
          ViewUtils5.postRunnable(MonitorHandlers.getIoHandler(),
              new ARunnableS90S0000000_20(0));
        }
      }
    }
  }
}
