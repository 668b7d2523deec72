/*
 * An event that carries one boolean. It posts itself through EventPoster, either normally or
 * sticky, and returns itself so calls can chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BooleanEvent implements IEvent {
    public final boolean value;

    @Override
    public final IEvent post() {
        EventPoster.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventPoster.postSticky(this);
        return this;
    }

    public BooleanEvent(boolean z) {
        this.value = z;
    }
}
