/*
 * Flow collector that turns each emitted result into an ActionEvent7 posted on EventBus2.
 * MotaSuccess posts the stored event name with true, MotaError posts it with false, and any other
 * result posts nothing. Only the event name is kept from the constructor.
 */
package app.ui;

import kotlin.Unit;

public final class JustWatchedEventCollector<T> implements FlowResultCollector {
    public final String $eventName;

    public JustWatchedEventCollector(String eventName, String screen) {
        this.$eventName = eventName;
    }

    @Override
    public final Object emit(Object result, CoroutineContinuation continuation) {
        if (result instanceof MotaSuccess) {
            EventBus2.post(new ActionEvent7(this.$eventName, true, false));
        } else if (result instanceof MotaError) {
            EventBus2.post(new ActionEvent7(this.$eventName, false, false));
        }
        return Unit.INSTANCE;
    }
}
