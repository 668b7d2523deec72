/*
 * Stateless singleton event that sends itself through EventBus2, either as a normal or as a sticky
 * event, and returns itself so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PostableEvent12 implements IEvent {
    public static final PostableEvent12 INSTANCE = new PostableEvent12();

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
