/*
 * Sends subscription failure analytics. Each method builds one named event, sets the given code as
 * error_code and the reason as failed_reason, fixes is_shorten_version at 0, merges the caller's
 * payload, adds channel globals and sends it.
 */
package app.ui;

import java.util.Map;

public final class SubscribeFailureReporter {
    public static final int DEFAULT_CODE = 0;

    /**
     * The purchase reporter calls both methods in turn with the same status, reason and payload.
     */
    public static void reportSubscribeFailed(int code, String failedReason, Map payload) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_subscribe_failed");
        event.putValue(code, "error_code");
        event.putValue(failedReason, "failed_reason");
        event.putValue(0, "is_shorten_version");
        event.putAllParams(payload);
        event.setChannelGlobals();
        event.send();
    }

    public static void reportSubscriptionPurchaseFailed(int code, String failedReason, Map payload) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_subscription_purchase_failed");
        event.putValue(code, "error_code");
        event.putValue(failedReason, "failed_reason");
        event.putValue(0, "is_shorten_version");
        event.putAllParams(payload);
        event.setChannelGlobals();
        event.send();
    }
}
