/*
 * Exposes one shared BPEAHandler bound to the main Looper, created when the class loads.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class MainThreadBpeaHandler {
   public static final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
}
