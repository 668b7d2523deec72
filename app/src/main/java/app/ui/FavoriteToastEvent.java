/*
 * Immutable event that holds a single favoriteAction flag and is compared and hashed by that flag
 * alone. post and postSticky deliver it through EventBus2 and return the same instance.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class FavoriteToastEvent implements IEvent {
    public final boolean favoriteAction;

    public FavoriteToastEvent(boolean favoriteAction) {
        this.favoriteAction = favoriteAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FavoriteToastEvent) && this.favoriteAction == ((FavoriteToastEvent) obj).favoriteAction;
    }

    @Override
    public final int hashCode() {
        // Matches equals, so two events with the same flag act as one key in hash-based
        // collections.
        return ViewUtils2.hashBoolean(this.favoriteAction);
    }

    @Override
    public final IEvent post() {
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
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("FavoriteToastEvent(favoriteAction=").append(this.favoriteAction).append(')'));
    }
}
