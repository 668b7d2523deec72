/*
 * A zero-argument function that returns the thread of the main Looper on each call.
 */
package app.ui;

import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainThreadSupplier extends Lambda implements Function0 {
    public MainThreadSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Looper.getMainLooper().getThread();
    }
}
