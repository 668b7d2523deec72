/*
 * Holds one shared handler bound to the main looper, created when the class is first initialised.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class MainThreadHandlerHolder {
    public static final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
}
