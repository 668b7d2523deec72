/*
 * Event carrying one visibility flag that is sent through EventBus2, either with post or with
 * postSticky. Both methods return the same instance, so the event can be created and posted in a
 * single expression.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SearchShopTabVisibleEvent
implements IEvent {
    public final boolean visible;

    public SearchShopTabVisibleEvent(boolean bl) {
        this.visible = bl;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SearchShopTabVisibleEvent)) {
            return false;
        }
        // Equal exactly when the flags match; null and other types have already returned false.
        return this.visible == ((SearchShopTabVisibleEvent)object).visible;
    }

    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.visible);
    }

    @Override
    public final IEvent post() {
        // Sends the event through EventBus2, then returns it for chaining.
        EventBus2.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }

    public final String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        // The key printed is isVisible, although the field is named visible.
        stringBuilder.append("SearchShopTabVisibleEvent(isVisible=");
        stringBuilder.append(this.visible);
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }
}
