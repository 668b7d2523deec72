/*
 * Two-argument Kotlin function object that casts its arguments to an event name and a HashMap of
 * parameters, passes them to EventTracker43.trackEventAll, and returns Unit.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventLogForwarder extends Lambda implements Function2 {
    public EventLogForwarder() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object eventName, Object params) {
        EventTracker43.trackEventAll((String) eventName, (HashMap) params);
        return Unit.INSTANCE;
    }
}
