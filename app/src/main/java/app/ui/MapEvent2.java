/*
 * An event that carries an optional map of parameters keyed by string and is posted through
 * EventBus2, either normally or as sticky. Both post methods return the same instance so calls can
 * be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

import java.util.Map;

public final class MapEvent2 implements IEvent {
    public Map<String, Object> params;

    public MapEvent2() {
    }

    public MapEvent2(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * The int argument is ignored, so params stays null.
     */
    public MapEvent2(int placeholder) {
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
