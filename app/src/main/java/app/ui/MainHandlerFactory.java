/*
 * No-argument function whose invoke builds a handler bound to the main looper, so work posted
 * through it runs on the UI thread.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda implements Function0 {
    public MainHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper());
    }
}
