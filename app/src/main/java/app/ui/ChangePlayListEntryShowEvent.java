/*
 * Defines an event that carries a single show flag and has value-based equals, hashCode and
 * toString. The event publishes itself through EventBus2 as either a normal or a sticky post.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ChangePlayListEntryShowEvent implements IEvent {
    public final boolean show;

    /**
     * The only constructor fixes show at false, so every instance is equal to every other.
     */
    public ChangePlayListEntryShowEvent() {
        show = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangePlayListEntryShowEvent)) {
            return false;
        }
        ChangePlayListEntryShowEvent other = (ChangePlayListEntryShowEvent) o;
        return show == other.show;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(show);
    }

    @Override
    public final IEvent post() {
        // Returns the same instance, so a caller can create and post the event in one expression.
        EventBus2.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }

    @Override
    public final String toString() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("ChangePlayListEntryShowEvent(show=").append(show).append(')'));
    }
}
