/*
 * Deferred task that, when invoked, builds one event from its four stored values and sends it
 * through ViewEventSender. Nothing is sent at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Reports an event under the "hybridkit_default_bid" category, attaching the extra data
 * to the params when both are present.
 */
public final class HybridKitDefaultBidTask extends LambdaBase implements Function0 {
    public final JSONObject extraData;
    public final String eventName;
    public final JSONObject params;
    public final JSONObject eventExtras;

    public HybridKitDefaultBidTask(String eventName, JSONObject extraData,
                                   JSONObject params, JSONObject eventExtras) {
        super(0);
        this.extraData = extraData;
        this.eventName = eventName;
        this.params = params;
        this.eventExtras = eventExtras;
    }

    @Override
    public final Object invoke() {
        // Any exception from building or sending is swallowed and Unit is still returned, so the
        // caller cannot tell whether the event went out.
        try {
            // The caller's params object is modified in place, so "extra" remains in it after the
            // call. When params is null, the extra data is dropped.
            if (extraData != null && params != null) {
                params.put("extra", extraData);
            }

            NativeInfoBuilder builder = new NativeInfoBuilder(eventName);
            builder.category = "hybridkit_default_bid";
            builder.params = params;
            builder.extras = eventExtras;
            builder.scope = EventScope.Tea;

            EventInfo eventInfo = builder.build();
            ViewEventSender.send(null, eventInfo);
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
