/*
 * Creates a new BPEAHandler bound to the main looper on every invocation, so each caller gets its
 * own handler instance as a zero-argument Kotlin function.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainLooperBpeaHandlerFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }

    public MainLooperBpeaHandlerFactory() {
        super(0);
    }
}
