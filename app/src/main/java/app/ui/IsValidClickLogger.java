/*
 * Kotlin one-argument function that, when invoked, composes a diagnostic line saying whether the
 * click at currentTime clears the interval held in ClickThrottleState, followed by the raw times
 * and the captured clickInterval.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsValidClickLogger extends Lambda implements Function1 {
    public final long currentTime;
    public final int clickInterval;
    
    public IsValidClickLogger(long currentTime, int clickInterval) {
        super(1);
        this.currentTime = currentTime;
        this.clickInterval = clickInterval;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws NullPointerException when the argument is null; the argument is otherwise unused.
        obj.getClass();
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("isValidClick:");
        long j = this.currentTime;
        long lastTime = ClickThrottleState.lastTime;
        Integer minIntervalMs = ClickThrottleState.minIntervalMs;
        // Valid when the gap reaches the minimum, with a null minimum read as 0: currentTime 1500,
        // lastTime 1000 and minimum 300 give 500 >= 300, true.
        newBuilder.append(j - lastTime >= ((long) (minIntervalMs != null ? minIntervalMs.intValue() : 0)));
        newBuilder.append(",currentTime-lastTime:");
        newBuilder.append(this.currentTime - ClickThrottleState.lastTime);
        newBuilder.append(",currentTime:");
        newBuilder.append(this.currentTime);
        newBuilder.append(",lastTime:");
        newBuilder.append(ClickThrottleState.lastTime);
        newBuilder.append(",clickInterval:");
        newBuilder.append(this.clickInterval);
        StringBuilderUtils.build(newBuilder);
        return Unit.INSTANCE;
    }
}
