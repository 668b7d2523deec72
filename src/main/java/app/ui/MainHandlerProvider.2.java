/*
 * Supplies a BPEAHandler built on the main thread's Looper, so work posted through it runs on the
 * main thread.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class MainHandlerProvider extends Lambda implements Function0 {
    public MainHandlerProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}
