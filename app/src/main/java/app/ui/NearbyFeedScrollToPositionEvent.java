/*
 * Immutable event that carries one int position. Equality and hash depend only on that position,
 * and post and postSticky hand the instance to EventBus2.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class NearbyFeedScrollToPositionEvent implements IEvent {
    public final int position;

    public NearbyFeedScrollToPositionEvent(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns true only for another NearbyFeedScrollToPositionEvent with the same position. A
        // null argument fails the instanceof check, so the result is false.
        if (!(obj instanceof NearbyFeedScrollToPositionEvent) || this.position != ((NearbyFeedScrollToPositionEvent) obj).position) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The position is the hash, so two events built with position 3 are equal and both hash to
        // 3.
        return this.position;
    }

    @Override
    public final IEvent post() {
        // Returns this after posting, so construction and posting can be chained.
        EventBus2.postEvent(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postStickyEvent(this);
        return this;
    }

    @Override
    public final String toString() {
        // Produces text such as NearbyFeedScrollToPosition(position=3), without the word Event.
        return StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("NearbyFeedScrollToPosition(position=").append(this.position).append(')'));
    }
}
