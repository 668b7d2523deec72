/*
 * A one-argument Kotlin function that stores the current uptime in
 * RelationTimestamps.lastResetTime when called with false.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackTimer extends LambdaBase implements Function1 {
    public ResultCallbackTimer() {
        super(1);
    }

    @Override
    public final Object invoke(Object flag) {
        // A true argument leaves the timestamp unchanged; a null argument fails on unboxing.
        if (!((Boolean) flag).booleanValue()) {
            RelationTimestamps.lastResetTime = SystemClock.uptimeMillis();
        }
        return Unit.INSTANCE;
    }
}
