/*
 * Function0 with no arguments; each invoke builds a new BPEAHandler on the main thread's Looper,
 * so callers wanting one shared handler must cache it.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class BpeaHandlerFactoryC extends Lambda implements Function0 {
    public BpeaHandlerFactoryC() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}
