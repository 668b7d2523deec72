package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * Both post methods return this event, allowing chained calls.
 */
public final class BusEvent implements IEvent {
	@Override
    public final IEvent post() {
		EventBusHelper.post(this);
		return this;
	}

	@Override
    public final IEvent postSticky() {
		EventBusHelper.postSticky(this);
		return this;
	}
}
