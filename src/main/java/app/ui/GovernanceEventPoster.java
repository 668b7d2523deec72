/*
 * An IEvent that posts itself to EventBus2, either normally or as sticky, and returns itself so
 * calls can chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class GovernanceEventPoster implements IEvent {

    @Override public final IEvent post() { EventBus2.post(this); return this; }

    @Override public final IEvent postSticky() { EventBus2.postSticky(this); return this; }
}
