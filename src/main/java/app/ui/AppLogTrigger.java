/*
 * Trigger for APPLOG events: it matches an event whose key appears in the configured trigger
 * values, and stop() freezes it so that it matches nothing afterwards.
 */
package app.ui;

import webcast.api.room.StrategyTriggerEvent;

public final class AppLogTrigger implements StrategyTrigger4 {

    public final StrategyTriggerEvent event;

    public boolean frozen = false;

    public AppLogTrigger(StrategyTriggerEvent event) {
        this.event = event;
    }

    @Override
    public boolean matches(StrategyEvent strategyEvent) {
        // All three checks must hold, and nothing here resets frozen, so a stopped trigger never
        // matches again.
        if (!frozen && strategyEvent.type == EventSource6.APPLOG && event.values.contains(strategyEvent.eventKey)) {
            return true;
        }
        return false;
    }

    @Override
    public EventSource6 getSource() {
        return EventSource6.APPLOG;
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }

    @Override
    public void stop() {
        frozen = true;
    }
}
