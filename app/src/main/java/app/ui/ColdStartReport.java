/*
 * Zero-argument Kotlin lambda that, when invoked, reports the "cold_start_request" event through
 * EventTracker43.trackEventAll with a freshly built parameter set and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdStartReport extends Lambda implements Function0 {
    public ColdStartReport() {
        super(0);
    }

    @Override
    public final Object invoke() {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        EventTracker43.trackEventAll("cold_start_request", paramsBuilder.params);
        return Unit.INSTANCE;
    }
}
