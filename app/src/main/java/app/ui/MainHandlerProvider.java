/*
 * Each invocation returns a new BPEAHandler built on the main looper, so callers never share one
 * instance through this provider.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider
extends Lambda
implements Function0 {

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}
