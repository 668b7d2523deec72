/*
 * Kotlin function reference that lets code expecting a two-argument function call
 * EventTracker43.onEventV3 with an event name and a parameter map.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EventV3Reference extends FunctionReferenceImpl implements Function2 {
    public static final EventV3Reference INSTANCE = new EventV3Reference();

    public EventV3Reference() {
        super(2, EventTracker43.class, "onEventV3", "onEventV3(Ljava/lang/String;Ljava/util/Map;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Arguments are cast unchecked, so anything other than a String and a Map throws
        // ClassCastException; the call always yields Unit.
        EventTracker43.onEventV3((String) p0, (Map) p1);
        return Unit.INSTANCE;
    }
}
