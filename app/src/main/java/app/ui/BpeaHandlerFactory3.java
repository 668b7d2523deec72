/*
 * A zero-argument function that, on each invoke, builds a new BPEAHandler tied to the main looper,
 * so any work posted through it runs on the UI thread.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BpeaHandlerFactory3 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }

    public BpeaHandlerFactory3() {
        super(0);
    }
}
