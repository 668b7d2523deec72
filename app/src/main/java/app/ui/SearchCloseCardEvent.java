/*
 * Immutable event that carries one int rank. Equality and hash depend only on that rank, and post
 * and postSticky hand the instance to EventBus2.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SearchCloseCardEvent implements IEvent {
    public final int rank;

    public SearchCloseCardEvent(int rank) {
        this.rank = rank;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns true only for another SearchCloseCardEvent with the same rank. A null argument
        // fails the instanceof check.
        if (!(obj instanceof SearchCloseCardEvent) || this.rank != ((SearchCloseCardEvent) obj).rank) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The rank is the hash, so two events with rank 2 are equal and both hash to 2.
        return this.rank;
    }

    @Override
    public final IEvent post() {
        // Returns this after posting, so calls can be chained.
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
        // Produces text such as SearchCloseCardEvent(rank=2).
        return StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("SearchCloseCardEvent(rank=").append(this.rank).append(')'));
    }
}
