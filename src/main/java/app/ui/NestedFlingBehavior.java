/*
 * Nested-scroll handler whose only effect is in dispatchPostScroll. While the pending flag is true
 * and the leftover scroll on the axis held in the low word is negative, it calls onSettle once the
 * scroll state is no longer active, then clears the flag. So onSettle runs at most once each time
 * pending is set. Every other callback returns zero or a default result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NestedFlingBehavior implements NestedScrollHandler {
    public final ScrollState10 scrollState;
    public final Function0<Unit> onSettle;
    public final MutableValueHolder<Boolean> pending;

    public NestedFlingBehavior(ScrollState10 scrollState, Function0<Unit> onSettle, MutableValueHolder<Boolean> pending) {
        super();
        this.scrollState = scrollState;
        this.onSettle = onSettle;
        this.pending = pending;
    }

    @Override
    public Object onPreFling(long velocity, Continuation continuation) {
        return NestedScrollDefaults.preFlingResult();
    }

    @Override
    public long dispatchPreScroll(int source, long available) {
        return 0L;
    }

    @Override
    public long dispatchPostScroll(int source, long consumed, long available) {
        // Checked first, so post-scroll events after the callback do nothing until something sets
        // pending to true again.
        if (this.pending.getValue().booleanValue()) {
            // low 32 bits of the packed offset, read as a float
            if (Float.intBitsToFloat((int) (0xffffffffL & available)) < 0.0f) {
                // While the scroll is still active nothing happens, and the same test runs again
                // on the next post-scroll event.
                if (!this.scrollState.isActive()) {
                    this.onSettle.invoke();
                    this.pending.setValue(false);
                }
            }
        }
        // Returning zero claims none of the available offset.
        return 0L;
    }

    @Override
    public Object onPostFling(long consumed, long available, Continuation continuation) {
        return NestedScrollDefaults.postFlingResult();
    }
}
