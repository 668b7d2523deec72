/*
 * Exposes RelationEventReporter.reportEvent as a Kotlin Function2. Its invoke casts the two
 * arguments to an event name and a JSONObject, forwards them, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class ReportEventFunctionAlt extends FunctionReferenceBase implements Function2 {
    public ReportEventFunctionAlt(RelationEventReporter reporter) {
        // Reference metadata: arity 2, bound reporter, owner class, name and signature.
        super(2, reporter, RelationEventReporter.class, "reportEvent", "reportEvent(Ljava/lang/String;Lorg/json/JSONObject;)V", 0);
    }

    @Override
    public final Object invoke(Object eventArg, Object paramsArg) {
        // A non-String first argument throws ClassCastException.
        String event = (String) eventArg;
        JSONObject params = (JSONObject) paramsArg;

        RelationEventReporter.reportEvent(event, params);

        return Unit.INSTANCE;
    }
}
