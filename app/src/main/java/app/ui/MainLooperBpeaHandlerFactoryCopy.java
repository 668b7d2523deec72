/*
 * Each invocation builds a fresh BPEAHandler on the main looper, so callers never share a handler
 * instance; it is exposed as a zero-argument Kotlin function.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainLooperBpeaHandlerFactoryCopy extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }

    public MainLooperBpeaHandlerFactoryCopy() {
        super(0);
    }
}
