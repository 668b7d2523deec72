/*
 * Bus event carrying one int behaviour. Instances with the same behaviour are equal and hash
 * alike, and post or postSticky hand the event to EventPoster and return it for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ECPopCardShownStateEvent implements IEvent {
    public final int behaviour;

    public ECPopCardShownStateEvent(int i) {
        this.behaviour = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ECPopCardShownStateEvent)) {
            return false;
        }
        // Equality depends only on behaviour, e.g. two events built with 2 are equal.
        return this.behaviour == ((ECPopCardShownStateEvent)obj).behaviour;
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, matching equals.
        return this.behaviour;
    }

    @Override
    public IEvent post() {
        EventPoster.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        // Sticky posting goes through EventPoster.postSticky instead of post.
        EventPoster.postSticky(this);
        return this;
    }

    @Override
    public String toString() {
        // Builder comes from a pool and release returns the text, e.g. behaviour 3 gives
        // ECPopCardShownStateEvent(behaviour=3).
        return StringBuilderPool.release(StringBuilderPool.obtain().append("ECPopCardShownStateEvent(behaviour=").append(this.behaviour).append(')'));
    }
}
