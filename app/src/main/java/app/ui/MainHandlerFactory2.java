/*
 * Zero-argument function that creates a new BPEAHandler on each invoke, bound to the main thread's
 * Looper from Looper.getMainLooper.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory2 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }

    public MainHandlerFactory2() {
        super(0);
    }
}
