/*
 * Registers a scroll-offset observer from a bridge call. It converts the dp offset_threshold to
 * pixels and appends a Threshold2 that carries the callback_event name to the host's observer
 * list. It then replies at once with whether the current offset already meets the threshold, the
 * current offset in dp, and the new observer's id.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class OffsetObserverRegister implements BridgeMethodHandler4 {
    public final ModuleHost host;

    public OffsetObserverRegister(ModuleHost moduleHost) {
        this.host = moduleHost;
    }

    @Override
    public final void handle(Map params, Map extras, BridgeCallback6 callback) {
        String observerId;
        Object obj = params.get("offset_threshold");
        String callbackEvent = null;
        Integer thresholdPx = null;
        // Any Number type is accepted and narrowed to float before the dp conversion.
        Number number = obj instanceof Number ? (Number) obj : null;
        Float threshold = number != null ? Float.valueOf(number.floatValue()) : null;
        if (threshold != null) {
            thresholdPx = DpUtils2.toPx(threshold.floatValue());
        }
        Object callbackObj = params.get("callback_event");
        if (callbackObj instanceof String) {
            callbackEvent = (String) callbackObj;
        }
        // The threshold is checked before callback_event, so when both are bad only the threshold
        // error is reported.
        if (thresholdPx == null) {
            callback.onResult(0, "Invalid params: offset_threshold", null);
            return;
        }
        if (callbackEvent == null || callbackEvent.length() == 0) {
            callback.onResult(0, "Invalid params: callback_event", null);
            return;
        }
        Threshold2 entry = new Threshold2(threshold, thresholdPx, callbackEvent);
        this.host.offsetObservers.add(entry);
        Pair[] pairs = new Pair[3];
        // Both sides are in pixels, and the test is inclusive. For example, offset 300 with a
        // threshold of 300 gives 1.
        pairs[0] = new Pair("reach_threshold", Integer.valueOf(this.host.currentOffset >= entry.thresholdPx ? 1 : 0));
        pairs[1] = new Pair("offset", PxUtils.toDp(this.host.currentOffset));
        observerId = entry.observerId;
        pairs[2] = new Pair("observer_id", observerId);
        callback.onResult(1, "success", MapUtilsKt.mutableMapOf(pairs));
    }
}
