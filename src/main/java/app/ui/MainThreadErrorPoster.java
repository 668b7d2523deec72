/*
 * Posts a runnable carrying the error onto the main thread, through a new main-looper handler on
 * each call.
 */
package app.ui;

import Y.ErrorRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class MainThreadErrorPoster {
   public static final void postErrorToMainThread(Throwable error) {
      BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
      ViewUtils5.postRunnable(handler, new ErrorRunnable(error, 57));
   }
}
