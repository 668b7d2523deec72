/*
 * Creates a BPEAHandler constructed with the main Looper on each invoke, as a zero-argument
 * function suited to a lazy initializer.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainThreadBpeaHandlerFactory extends Lambda<BPEAHandler> implements Function0<BPEAHandler> {

    public MainThreadBpeaHandlerFactory() {
        super(0);
    }

    public final BPEAHandler invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}
