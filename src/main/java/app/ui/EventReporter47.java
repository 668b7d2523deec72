/*
 * Two-argument callback that takes an event name and a parameter map, builds an EventBuilder19 on
 * the stored context, adds the map and reports the event.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EventReporter47 extends Lambda implements Function2 {
    public final DelegatingImContext client;

    public EventReporter47(DelegatingImContext context) {
        super(2);
        this.client = context;
    }

    @Override
    public final Object invoke(Object name, Object param) {
        // Both arguments are cast without checks, so a non-String name or a non-Map param throws
        // ClassCastException.
        String eventName = (String) name;
        Map eventParams = (Map) param;
        DelegatingImContext context = this.client;
        EventBuilder19 builder = new EventBuilder19(context);
        builder.setEventName(eventName);
        builder.putAll(eventParams);
        builder.report();
        return Unit.INSTANCE;
    }
}
