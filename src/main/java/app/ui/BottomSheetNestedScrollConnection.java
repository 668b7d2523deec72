/*
 * Nested-scroll handler that lets a sheet take vertical scroll before its content does. Negative-y
 * drags while the header is not at the top are consumed in full and timed through lastDragTime to
 * estimate a velocity kept in flingState. Positive-y drags at the top are consumed too when the
 * content has no scroll range. Pre-fling passes negative-y velocity to flingState under the same
 * header rule, and post-scroll calls onSwipeRelease for leftover negative-y scroll while content
 * is not expanded. A null header makes pre-fling and pre-scroll consume nothing, and onPostFling
 * always consumes nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetNestedScrollConnection implements NestedScrollHandler {
    public final FlingState flingState;
    public final HeaderView headerView;
    public final MutableValueHolder<Long> lastDragTime;
    public final Function0<Unit> onSwipeRelease;
    public final ContentScrollState scrollState;

    public BottomSheetNestedScrollConnection(HeaderView headerView, FlingState flingState, ContentScrollState scrollState, MutableValueHolder<Long> mutableValueHolder, Function0<Unit> function0) {
        this.headerView = headerView;
        this.flingState = flingState;
        this.scrollState = scrollState;
        this.lastDragTime = mutableValueHolder;
        this.onSwipeRelease = function0;
    }

    @Override
    public final Object onPreFling(long available, Continuation<? super PackedVelocity> continuation) {
        HeaderView header = this.headerView;
        if (header == null) {
            return new PackedVelocity(0L);
        }
        // Takes the whole fling velocity only for negative y while the header is not at its top;
        // any other case consumes nothing.
        if (!header.isAtTop() && PackedVelocity.getY(available) < 0.0f) {
            this.flingState.setTrackedVelocity(PackedVelocity.getY(available));
            return new PackedVelocity(available);
        }
        return new PackedVelocity(0L);
    }

    @Override
    public final long dispatchPreScroll(int source, long available) {
        HeaderView header = this.headerView;
        if (header == null) {
            return 0L;
        }
        boolean topAnchor = header.isAtTop();
        // A blocked fling state turns pre-scroll into a no-op, whatever the header position.
        if (this.flingState.isBlocked) {
            return 0L;
        }
        // Only source 1 is handled; every other source consumes nothing.
        if (source == 1) {
            // The low 32 bits of the packed value hold the y component as float bits.
            int availableYBits = (int) (available & 0xffffffffL);
            if (Float.intBitsToFloat(availableYBits) < 0.0f && !topAnchor) {
                long now = System.currentTimeMillis();
                // A stored time of 0 means there is no earlier sample, so the first drag only
                // records its time.
                if (((Number) this.lastDragTime.getValue()).longValue() > 0L) {
                    long elapsed = now - ((Number) this.lastDragTime.getValue()).longValue();
                    // Clamped to at least 1 ms so two events in the same millisecond never divide
                    // by zero; for example, y of -30 after 15 ms gives -30 / 15 * 1000 = -2000.
                    long dt = elapsed < 1L ? 1L : elapsed;
                    float velocity = Float.intBitsToFloat(availableYBits) / dt * 1000.0f;
                    this.flingState.setTrackedVelocity(velocity);
                }
                this.lastDragTime.setValue(now);
                float consumedY = Float.intBitsToFloat(availableYBits);
                // Consume only the vertical part: x in the high 32 bits, y in the low 32 bits
                return (long) Float.floatToRawIntBits(0.0f) << 32
                        | Float.floatToRawIntBits(consumedY) & 0xffffffffL;
            }
            // Content counts as unscrollable only when both its scroll offset and its scroll range
            // are 0, and the header must also be at its top.
            if (Float.intBitsToFloat(availableYBits) > 0.0f && this.scrollState.getScrollOffset() == 0 && this.scrollState.getScrollRange() == 0 && topAnchor) {
                // Resetting the drag time to 0 makes the next negative-y drag start a new timing
                // instead of measuring across this gesture.
                this.lastDragTime.setValue(0L);
                this.flingState.setTrackedVelocity(0.0f);
                float consumedY = Float.intBitsToFloat(availableYBits);
                return (long) Float.floatToRawIntBits(0.0f) << 32
                        | Float.floatToRawIntBits(consumedY) & 0xffffffffL;
            }
            return 0L;
        }
        return 0L;
    }

    @Override
    public final long dispatchPostScroll(int source, long consumed, long available) {
        Function0<Unit> function0 = this.onSwipeRelease;
        // Reads y from the low 32 bits of available and fires only for a negative value while
        // content is not expanded; post-scroll itself never consumes anything.
        if (function0 != null && Float.intBitsToFloat((int) (0xffffffffL & available)) < 0.0f && !this.scrollState.isExpanded()) {
            function0.invoke();
        }
        return 0L;
    }

    @Override
    public final Object onPostFling(long consumed, long available, Continuation<? super PackedVelocity> continuation) {
        return new PackedVelocity(0L);
    }
}
