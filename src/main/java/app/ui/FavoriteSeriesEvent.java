/*
 * Event that carries a single favoriteAction flag, and equality and hashing depend on that flag
 * alone. post and postSticky pass the event to EventBusPoster's plain or sticky call.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * A simple {@link IEvent} implementation
 */
public final class FavoriteSeriesEvent implements IEvent {

    public final boolean favoriteAction;

    public FavoriteSeriesEvent(boolean z) {
        this.favoriteAction = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteSeriesEvent)) {
            return false;
        }
        FavoriteSeriesEvent favoriteSeriesEvent = (FavoriteSeriesEvent) obj;
        if (this.favoriteAction != favoriteSeriesEvent.favoriteAction) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.favoriteAction);
    }

    @Override
    public final IEvent post() {
        EventBusPoster.post(this);
        // Returning this allows calls such as new FavoriteSeriesEvent(true).post() to keep the
        // event reference for chaining.
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBusPoster.postSticky(this);
        return this;
    }

    @Override
    public final String toString() {
        return "FavoriteSeriesEvent(favoriteAction=" + this.favoriteAction + ')';
    }
}
