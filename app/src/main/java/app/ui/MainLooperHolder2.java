/*
 * Captures the main thread's Looper once at class initialization and builds one shared BPEAHandler
 * bound to that looper.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

/** Main looper and handler provider.*/
public final class MainLooperHolder2 {
  public static final Looper mainLooper;
  public static final BPEAHandler handler;

  static {
    final Looper looper = Looper.getMainLooper();
    mainLooper = looper;
    handler = new BPEAHandler(looper);
  }

}
