/*
 * Each invocation creates a new BPEAHandler built on the main looper; no handler is cached or
 * reused between calls.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainBpeaHandlerFactory extends Lambda implements Function0 {
    public MainBpeaHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}
