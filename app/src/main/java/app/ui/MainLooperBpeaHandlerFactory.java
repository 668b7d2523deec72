package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke returns a new BPEAHandler bound to the main looper.
 */
public final class MainLooperBpeaHandlerFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }

    public MainLooperBpeaHandlerFactory() {
        super(0);
    }
}
