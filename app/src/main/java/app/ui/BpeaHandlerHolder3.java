/*
 * Keeps a single static handler tied to the main looper, built at class load.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class BpeaHandlerHolder3{
   public static final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
}
