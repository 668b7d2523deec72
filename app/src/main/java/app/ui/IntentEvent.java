/*
 * Event that carries an Intent on EventBus2; post and postSticky hand it to the bus and return the
 * same event.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class IntentEvent implements IEvent {
    public Intent intent;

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
