/*
 * Nested-scroll handler that acts only while state reports it is at its limit. It consumes
 * positive pre-scroll from source 1 and lets remaining post-fling velocity through; otherwise it
 * consumes nothing.
 */
package app.ui;

import X._03KS;

public final class LimitedScrollDecay implements NestedScrollHandler {
    public final PageLayout state;

    public LimitedScrollDecay(PageLayout pageLayoutImpl) {
        this.state = pageLayoutImpl;
    }

    @Override
    public final long dispatchPreScroll(int source, long delta) {
        // delta packs two floats, the first in the high 32 bits and the second in the low 32, and
        // only the low one is read. If state.getScrollDelta(-10) returned -4, the result packs 0
        // and 4.
        if (source == 1 && Float.intBitsToFloat((int) (delta & 4294967295L)) > 0.0f && this.state.isAtLimit()) {
            float consumed = -this.state.getScrollDelta(-Float.intBitsToFloat((int) (delta & 4294967295L)));
            return ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(consumed) & 4294967295L);
        }
        return 0L;
    }

    @Override
    public final long dispatchPostScroll(int source, long consumed, long available) {
        return 0L;
    }

    @Override
    public final Object onPreFling(long velocity, _03KS<? super PackedVelocity> continuation) {
        return new PackedVelocity(0L);
    }

    @Override
    public final Object onPostFling(long consumedVelocity, long availableVelocity, _03KS<? super PackedVelocity> continuation) {
        if (!(PackedVelocity.magnitudeOf(availableVelocity) > 0.0f) || !this.state.isAtLimit()) {
            availableVelocity = 0;
        }
        return new PackedVelocity(availableVelocity);
    }
}
