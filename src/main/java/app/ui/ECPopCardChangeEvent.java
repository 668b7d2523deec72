/*
 * Immutable event value that carries a type code, a show or hide flag and an animation duration,
 * and can post itself to the event dispatcher as a normal or sticky event. equals, hashCode and
 * toString cover all three fields, so two events with the same values compare equal.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ECPopCardChangeEvent implements IEvent {
    public final boolean isShow;
    public final long popCardAnimDuration;
    public final int type;

    /**
     * Shorthand for an event with no animation, which sets the duration to 0.
     */
    public ECPopCardChangeEvent(int i, boolean z) {
        this(i, 0L, z);
    }

    public ECPopCardChangeEvent(int i, long j, boolean z) {
        this.type = i;
        this.isShow = z;
        this.popCardAnimDuration = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ECPopCardChangeEvent)) {
                return false;
            }
            ECPopCardChangeEvent eCPopCardChangeEvent = (ECPopCardChangeEvent) obj;
            if (this.type != eCPopCardChangeEvent.type || this.isShow != eCPopCardChangeEvent.isShow || this.popCardAnimDuration != eCPopCardChangeEvent.popCardAnimDuration) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds type, isShow and duration with factor 31, using the same fields that equals
        // compares.
        return (((this.type * 31) + ViewUtils.hashBoolean(this.isShow)) * 31) + ViewUtils.hashLong(this.popCardAnimDuration);
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventDispatcher.post(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventDispatcher.postSticky(this);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("ECPopCardChangeEvent(type=");
        newBuilder.append(this.type);
        newBuilder.append(", isShow=");
        newBuilder.append(this.isShow);
        newBuilder.append(", popCardAnimDuration=");
        newBuilder.append(this.popCardAnimDuration);
        newBuilder.append(')');
        return StringBuilderUtils.buildString(newBuilder);
    }
}
