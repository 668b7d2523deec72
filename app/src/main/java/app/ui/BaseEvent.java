/*
 * An empty event that sends itself through EventBus2, by post or by postSticky. Both methods
 * return the event itself so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

// 空的基础事件类，通过事件总线发送
public final class BaseEvent implements IEvent {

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
