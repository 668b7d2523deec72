/*
 * Zero-argument Kotlin function that builds a new BPEAHandler bound to the main thread's Looper on
 * each call, so every invoke yields a separate handler.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BpeaHandlerFactory4 extends Lambda implements Function0 {
    public BpeaHandlerFactory4() { super(0); }

    @Override public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}
