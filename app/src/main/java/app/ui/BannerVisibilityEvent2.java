/*
 * Carries one visible flag through EventBus2; post and postSticky hand this event to the bus and
 * return it for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BannerVisibilityEvent2 implements IEvent {
    public final boolean visible;

    public BannerVisibilityEvent2(boolean visible) {
        this.visible = visible;
    }

    @Override
    public IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
