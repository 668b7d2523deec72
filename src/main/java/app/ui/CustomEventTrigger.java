/*
 * Trigger for custom events: it matches when the event key is among the configured values and
 * TriggerMatcher.isMatch accepts this trigger and the event, and stop() sets frozen.
 */
package app.ui;

import webcast.api.room.StrategyTriggerEvent;

public final class CustomEventTrigger implements StrategyTrigger4 {

    public final StrategyTriggerEvent event;

    public boolean frozen = false;

    public CustomEventTrigger(StrategyTriggerEvent event) {
        this.event = event;
    }

    @Override
    public boolean matches(StrategyEvent strategyEvent) {
        // This method itself reads neither frozen nor the event type, and the key test runs first,
        // so isMatch is called only for listed keys.
        if (this.event.values.contains(strategyEvent.eventKey) && TriggerMatcher.isMatch(this, strategyEvent)) {
            return true;
        }
        return false;
    }

    @Override
    public EventSource6 getSource() {
        return EventSource6.CUSTOM;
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
