/*
 * Zero-argument Kotlin function that returns a new BPEAHandler bound to the main thread's Looper
 * each time it is invoked.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainBpeaHandlerProvider extends Lambda implements Function0 {
    public MainBpeaHandlerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}
