/*
 * Event with no fields that signals readiness, sent through EventBus2 either normally or as a
 * sticky event. Every instance equals every other and hashCode is a constant, so any two instances
 * are interchangeable.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SearchLynxWebViewServiceOnReadyEvent implements IEvent {

    public SearchLynxWebViewServiceOnReadyEvent() {}

    @Override
    public int hashCode() {
        return ViewUtils5.hashLong(0L);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchLynxWebViewServiceOnReadyEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The scrollHeight shown is always the literal 0, because the class stores no height.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("SearchLynxWebViewServiceOnReadyEvent(scrollHeight=").append(0L).append(')'));
    }

    @Override
    public IEvent post() {
        EventBus2.send(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus2.sendSticky(this);
        return this;
    }
}
