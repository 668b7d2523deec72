/*
 * Immutable event-bus message carrying one int height chosen by the caller, published through
 * EventBus2 as either a normal or a sticky event. Instances with the same height are equal and
 * hash alike.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class GiftCpcPromptViewHeightEvent implements IEvent {

    public final int height;

    public GiftCpcPromptViewHeightEvent(int height) {
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GiftCpcPromptViewHeightEvent)) {
            return false;
        }
        GiftCpcPromptViewHeightEvent that = (GiftCpcPromptViewHeightEvent) other;
        return height == that.height;
    }

    @Override
    public int hashCode() {
        // The height is returned unchanged as the hash, so a height of 120 hashes to 120.
        return height;
    }

    @Override
    public IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("GiftCpcPromptViewHeightEvent(height=").append(height).append(')'));
    }
}
