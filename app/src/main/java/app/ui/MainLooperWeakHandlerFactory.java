/*
 * Supplies, on each invoke, a new WeakHandler bound to the main looper whose handler is the shared
 * NoOpMessageHandler2, so any message delivered to it is ignored.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.common.utility.collection.WeakHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainLooperWeakHandlerFactory extends Lambda implements Function0 {
    public MainLooperWeakHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new WeakHandler(Looper.getMainLooper(), NoOpMessageHandler2.INSTANCE);
    }
}
