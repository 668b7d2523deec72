/*
 * Event that carries one view height and is sent through EventBus2 either normally or as a sticky
 * event. Equality and hashing both work on the float's bit-level value, not on ==.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.ss.android.ugc.governance.eventbus.IEvent;

/** 隐藏 Cutoff 按钮事件 */
public final class HideCutoffButtonEvent implements IEvent {

    public final float viewHeight;

    public HideCutoffButtonEvent(float viewHeight) {
        this.viewHeight = viewHeight;
    }

    @Override
    public IEvent post() {
        EventBus2.send(this);
        return this;

    }

    @Override
    public int hashCode() {
        // floatToIntBits agrees with Float.compare in equals: NaN equals itself, and 0.0f differs
        // from -0.0f. That keeps equal events in the same hash bucket.
        return Float.floatToIntBits(viewHeight);

    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HideCutoffButtonEvent)) {
            return false;
        }
        HideCutoffButtonEvent that = (HideCutoffButtonEvent) other;
        return Float.compare(viewHeight, that.viewHeight) == 0;

    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("HideCutoffButtonEvent(viewHeight=").append(viewHeight).append(')'));
    }

    @Override
    public IEvent postSticky() {
        EventBus2.sendSticky(this);
        return this;
    }
}
