/*
 * Nested-scroll handler that estimates drag speed from successive pre-scroll events and publishes
 * it through shared holders, without consuming any scroll. Both fling callbacks clear the flinging
 * flag and reset the speed to zero. The holders for the last frame time, speed and flinging flag
 * come from the caller, so code outside this class reads and seeds them.
 */
package app.ui;

public final class FlingVelocityConnection implements NestedScrollHandler {
    public final float velocityScale;
    public final MutableValueHolder<Long> lastFrameTime;
    public final MutableValueHolder<Boolean> flingingState;
    public final MutableValueHolder<Float> velocityState;
    public final float maxVelocity;

    public FlingVelocityConnection(float f, MutableValueHolder<Long> mutableValueHolder, MutableValueHolder<Float> mutableValueHolder2, MutableValueHolder<Boolean> mutableValueHolder3, float f2) {
        this.velocityScale = f;
        this.lastFrameTime = mutableValueHolder;
        this.velocityState = mutableValueHolder2;
        this.flingingState = mutableValueHolder3;
        this.maxVelocity = f2;
    }

    @Override // app.ui.NestedScrollHandler
    public final Object onPreFling(long j, Continuation<? super PackedVelocity> continuation) {
        this.flingingState.setValue(Boolean.FALSE);
        this.velocityState.setValue(Float.valueOf(0.0f));
        return new PackedVelocity(PackedVelocity.packVelocity(this.maxVelocity, j));
    }

    @Override // app.ui.NestedScrollHandler
    public final Object onPostFling(long j, long j2, Continuation<? super PackedVelocity> continuation) {
        this.flingingState.setValue(Boolean.FALSE);
        this.velocityState.setValue(Float.valueOf(0.0f));
        return ZeroFactory.newZeroValue();
    }

    @Override // app.ui.NestedScrollHandler
    public final long dispatchPreScroll(int i, long j) {
        // Only source 1 is measured; other sources leave all three holders untouched.
        if (i == 1) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long jLongValue = ((Number) this.lastFrameTime.getValue()).longValue();
            // Elapsed milliseconds since the previous event, clamped to at least 1 so the division
            // below never divides by zero when two events share a millisecond.
            long j2 = jCurrentTimeMillis - jLongValue;
            if (j2 < 1) {
                j2 = 1;
            }
            this.lastFrameTime.setValue(Long.valueOf(jCurrentTimeMillis));
            // The high 32 bits of j hold x; its per-millisecond rate is divided by velocityScale,
            // made positive and scaled to per second: x=30, dt=10 ms, scale 2 gives 30/10/2*1000 =
            // 1500.
            this.velocityState.setValue(Float.valueOf(Math.abs((Float.intBitsToFloat((int) (j >> 32)) / j2) / this.velocityScale) * 1000));
            this.flingingState.setValue(Boolean.TRUE);
        }
        // Returning 0 reports that none of the offered scroll was consumed.
        return 0L;
    }

    @Override // app.ui.NestedScrollHandler
    public final long dispatchPostScroll(int i, long j, long j2) {
        return 0L;
    }
}
