package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

/**
 * Each call builds a new BPEAHandler on the main looper; no instance is shared.
 */
public final class BpeaHandlerFactory4 extends LambdaBase implements Function0 {
    public BpeaHandlerFactory4() { super(0); }

    @Override public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}
