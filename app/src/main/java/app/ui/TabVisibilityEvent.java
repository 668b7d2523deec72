/*
 * Event that carries one fixed visibility flag. It is sent through EventBus2 as a normal or a
 * sticky post.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class TabVisibilityEvent implements IEvent {

    public final boolean visible;

    /**
     * Both post methods return the same instance so a caller can chain after posting.
     */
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

    public TabVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
