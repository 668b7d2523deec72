/*
 * Runnable that DoodlingOverlay posts on its handler after touch events, giving haptic feedback
 * that repeats during long presses.
 */
package app.ui;

import android.os.Build;
import android.os.SystemClock;

/**
 * Vibrates once per run and keeps re-posting itself while a press lasts longer than 3000 msecs.
 */
public final class LongPressVibrationTask implements Runnable {
  public final DoodlingOverlay overlay;

  public LongPressVibrationTask(DoodlingOverlay overlay) {
    this.overlay = overlay;
  }

  @Override
  public void run() {
    // Trace markers bracket each run; the end marker is reached only when the body finishes or its
    // exception is handled.
    TraceLogger.begin("DoodlingOverlay@8664.onTouchEvent$1");
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        overlay.vibrator.vibrate(overlay.vibrationEffect);
      }
      // Example: a down at 1000 ms uptime with the current uptime at 4500 gives 3500 > 3000, so
      // the task re-posts itself with delay argument 10 and vibrates again; an up sets pressed to
      // false and ends the chain.
      if (overlay.pressed && SystemClock.uptimeMillis() - overlay.downTime > 3000) {
        ViewUtils5.postDelayed(10, overlay.handler, LongPressVibrationTask.this);
      }
    } catch (Throwable e) {
      // An error is swallowed when ExceptionGuard handles it and rethrown otherwise.
      if (!ExceptionGuard.tryHandle(e)) {
        throw e;
      }
    }
    TraceLogger.end("DoodlingOverlay@8664.onTouchEvent$1");
  }
}
