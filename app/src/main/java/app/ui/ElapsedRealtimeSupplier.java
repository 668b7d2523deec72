/*
 * A zero-argument Kotlin function object that returns the current SystemClock.elapsedRealtime()
 * reading, boxed as a Long, on each invoke.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ElapsedRealtimeSupplier extends Lambda implements Function0 {
    public ElapsedRealtimeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SystemClock.elapsedRealtime();
    }
}
