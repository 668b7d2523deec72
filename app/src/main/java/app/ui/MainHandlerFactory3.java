/*
 * Creates a new handler bound to the main looper each time it is invoked. MainHandlerExecutor's
 * lazy holder invokes it once and reuses the result.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory3 extends Lambda implements Function0 {
    public MainHandlerFactory3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}
