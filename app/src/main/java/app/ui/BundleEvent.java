/*
 * Event that carries a Bundle; post and postSticky hand this same object to EventBus2 and return
 * it so calls can be chained.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BundleEvent implements IEvent {
    public final Bundle bundle;

    public BundleEvent(Bundle bundle) {
        this.bundle = bundle;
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
