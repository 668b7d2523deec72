/*
 * Immutable event that carries one int count. Equality and hash depend only on that count, and
 * post and postSticky hand the instance to EventBus2.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class MovieTotalCountEvent implements IEvent {
    public final int totalCount;

    public MovieTotalCountEvent(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns true only for another MovieTotalCountEvent with the same totalCount. A null
        // argument fails the instanceof check, so the result is false.
        if (!(obj instanceof MovieTotalCountEvent) || this.totalCount != ((MovieTotalCountEvent) obj).totalCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The int itself serves as the hash, so two events built with totalCount 7 are equal and
        // both hash to 7.
        return this.totalCount;
    }

    @Override
    public final IEvent post() {
        // Returns this after posting, so an event can be built and posted in one chained call.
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
        // Produces text such as MovieTotalCountEvent(totalCount=12).
        return StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("MovieTotalCountEvent(totalCount=").append(this.totalCount).append(')'));
    }
}
