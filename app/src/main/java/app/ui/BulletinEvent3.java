/*
 * Event that carries one bulletin board id; post and postSticky pass it to EventBus2 and return
 * the same instance so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BulletinEvent3 implements IEvent {
    public final long bbId;

    public BulletinEvent3(long bbId) {
        this.bbId = bbId;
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
}
