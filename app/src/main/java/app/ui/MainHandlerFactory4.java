/*
 * Zero-argument factory that builds a new BPEAHandler constructed with the main thread's Looper
 * each time it is invoked.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory4 extends Lambda implements Function0 {
    public MainHandlerFactory4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}
