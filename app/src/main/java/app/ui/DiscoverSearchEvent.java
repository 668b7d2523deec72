/*
 * Immutable event-bus message whose one flag its only constructor sets to false, so every instance
 * is equal to every other and hashes alike. It is published through EventBus2 either plainly or as
 * a sticky event.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class DiscoverSearchEvent implements IEvent {

    public final boolean enter;

    public DiscoverSearchEvent() {
        this.enter = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscoverSearchEvent)) {
            return false;
        }
        DiscoverSearchEvent that = (DiscoverSearchEvent) other;
        return enter == that.enter;
    }

    @Override
    public int hashCode() {
        return ViewUtils5.hashBoolean(enter);
    }

    @Override
    public IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        // Like post, this returns the same instance after giving it to EventBus2's sticky path.
        EventBus2.postSticky(this);
        return this;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DiscoverSearchEvent(enter=").append(enter).append(')'));
    }
}
