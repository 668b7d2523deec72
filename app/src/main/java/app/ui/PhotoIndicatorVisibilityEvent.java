/*
 * Event carrying two flags, visible and isHolderSelected, that is sent through EventBus2 either as
 * a normal post or as a sticky post. equals and hashCode both use the two flags, so events with
 * the same pair compare equal. post and postSticky return the same instance, so an event can be
 * created and sent in one expression.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PhotoIndicatorVisibilityEvent
implements IEvent {
    public final boolean isHolderSelected;
    public final boolean visible;

    /**
     * Parameters come as visible, then isHolderSelected, the reverse of the field declarations;
     * callers pass them by position.
     */
    public PhotoIndicatorVisibilityEvent(boolean visible, boolean isHolderSelected) {
        this.visible = visible;
        this.isHolderSelected = isHolderSelected;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PhotoIndicatorVisibilityEvent)) {
            return false;
        }
        object = (PhotoIndicatorVisibilityEvent)object;
        if (this.visible != ((PhotoIndicatorVisibilityEvent)object).visible) {
            return false;
        }
        return this.isHolderSelected == ((PhotoIndicatorVisibilityEvent)object).isHolderSelected;
    }

    public final int hashCode() {
        // The visible hash times 31, plus the isHolderSelected hash.
        return ViewUtils5.hashBoolean(this.visible) * 31 + ViewUtils5.hashBoolean(this.isHolderSelected);
    }

    @Override
    public final IEvent post() {
        // Hands this event to EventBus2 and returns it for chaining.
        EventBus2.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        // Same as post but sent through EventBus2.postSticky.
        EventBus2.postSticky(this);
        return this;
    }

    public final String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("PhotoIndicatorVisibilityEvent(visible=");
        stringBuilder.append(this.visible);
        stringBuilder.append(", isHolderSelected=");
        stringBuilder.append(this.isHolderSelected);
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }
}
