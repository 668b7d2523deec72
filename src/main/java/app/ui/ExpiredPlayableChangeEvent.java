/*
 * Event carrying one dayChange flag, false by default, that is posted through EventBusPoster. Two
 * events are equal when their flags match, and the hash comes from that flag alone.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ExpiredPlayableChangeEvent implements IEvent {
    public final boolean dayChange;

    public ExpiredPlayableChangeEvent() {
        this(false);
    }

    public ExpiredPlayableChangeEvent(boolean z) {
        this.dayChange = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpiredPlayableChangeEvent) || this.dayChange != ((ExpiredPlayableChangeEvent) obj).dayChange) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.dayChange);
    }

    @Override
    public final IEvent post() {
        // Returns this so a call can be chained after posting.
        EventBusPoster.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBusPoster.postSticky(this);
        return this;
    }

    @Override
    public final String toString() {
        // Takes its builder from StringBuilderCache and hands it back through release, which also
        // returns the text.
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("ExpiredPlayableChangeEvent(dayChange=");
        sb.append(this.dayChange);
        sb.append(')');
        return StringBuilderCache.release(sb);
    }
}
