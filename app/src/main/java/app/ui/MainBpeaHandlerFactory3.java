/*
 * Each call to invoke creates a new BPEAHandler bound to the main thread's Looper, exposed as a
 * no-argument Kotlin function object.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainBpeaHandlerFactory3 extends Lambda implements Function0 {

    public MainBpeaHandlerFactory3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}
