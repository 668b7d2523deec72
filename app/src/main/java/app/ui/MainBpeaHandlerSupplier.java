/*
 * Works as a no-argument Kotlin function whose invoke builds a fresh BPEAHandler on the main
 * thread's Looper each time it is called.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainBpeaHandlerSupplier extends Lambda implements Function0 {

    public MainBpeaHandlerSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}
