/*
 * Lazily wraps the loopers of three handler threads in BPEAHandler objects and caches each in a
 * static field, so later calls return the cached handler. Each thread field must be assigned, and
 * its thread started, before its getter's first call, because that call reads the thread's looper
 * and HandlerThread.getLooper returns null for a thread that is not alive.
 */
package app.ui;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class MonitorHandlers {
  public static HandlerThread workerThread;
  public static HandlerThread ioThread;
  public static HandlerThread timerThread;
  public static BPEAHandler workerHandler;
  public static BPEAHandler ioHandler;
  public static BPEAHandler timerHandler;

  public static Handler getWorkerHandler() {
    if (workerHandler != null) {
      return workerHandler;
    } else {
      workerHandler = new BPEAHandler(workerThread.getLooper());
      return workerHandler;
    }
  }

  public static Handler getIoHandler() {
    if (ioHandler != null) {
      return ioHandler;
    } else {
      ioHandler = new BPEAHandler(ioThread.getLooper());
      return ioHandler;
    }
  }

  public static Handler getTimerHandler() {
    if (timerHandler != null) {
      return timerHandler;
    } else {
      timerHandler = new BPEAHandler(timerThread.getLooper());
      return timerHandler;
    }
  }
}
