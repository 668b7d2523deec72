package app.ui;

import kotlin.jvm.internal.Lambda;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class MainBPEAHandlerFactory extends Lambda implements Function0 {
    public MainBPEAHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each invoke returns a new handler bound to the main looper.
        return new BPEAHandler(Looper.getMainLooper());
    }
}
