/*
 * Wraps visual-search consumption data as an event; post and postSticky pass it to EventBus3 and
 * return the same instance so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ConsumptionDataEvent implements IEvent {
    public final VisualSearchConsumptionData data;

    public ConsumptionDataEvent(VisualSearchConsumptionData data) {
        this.data = data;
    }

    @Override
    public IEvent post() {
        EventBus3.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus3.postSticky(this);
        return this;
    }
}
