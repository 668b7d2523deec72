/*
 * Reports a pin-card step as a "rd_ttec_pin_card_event" log event. Flags become 1 or 0, optional
 * arguments are masked out by bit, and serialized card fields are merged into the same map. Any
 * failure except cancellation is swallowed, so reporting never disturbs the caller.
 */
package app.ui;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;

public final class PinCardEventTracker {
    public static final int DEFAULT_VALUE = 0;

    public static void reportPinCardEvent(CardEvent3 event, String role, String roomId, String productId, boolean isPageVisible, boolean isKeyboardShowing, boolean hasEcPerm, boolean isFromMessage, Integer cardType, Boolean needRetry, Boolean isRetryRequest, String failReason, int defaultsMask) {
        try {
            // Set bits in the mask mean the matching optional argument was not given
            Boolean needRetryValue = (defaultsMask & 512) != 0 ? null : needRetry;
            // Example: defaultsMask 1536 (512 + 1024) drops needRetry and isRetryRequest to null
            // but keeps failReason.
            Boolean isRetryRequestValue = (defaultsMask & 1024) != 0 ? null : isRetryRequest;
            String failReasonValue = (defaultsMask & 2048) != 0 ? null : failReason;
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the lower-casing of step and role independent of the device
            // locale. A null role throws here, the outer catch swallows it, and nothing is logged.
            Map params = MapUtilsKt.mutableMapOf(new Pair("step", event.name().toLowerCase(locale)), new Pair("role", role.toLowerCase(locale)), new Pair("room_id", roomId), new Pair("product_id", productId), new Pair("is_page_visible", Integer.valueOf(isPageVisible ? 1 : 0)), new Pair("is_keyboard_showing", Integer.valueOf(isKeyboardShowing ? 1 : 0)), new Pair("has_ec_perm", Integer.valueOf(hasEcPerm ? 1 : 0)), new Pair("is_from_message", Integer.valueOf(isFromMessage ? 1 : 0)), new Pair("card_type", cardType), new Pair("need_retry", needRetryValue), new Pair("is_retry_request", isRetryRequestValue), new Pair("fail_reason", failReasonValue));
            // If serializing the card type fails, the failure is recorded and ignored, and the
            // event is still logged without those extra keys.
            try {
                params.putAll(CardJsonSerializer.serialize(cardType));
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
            JsonEventParams.logEvent("rd_ttec_pin_card_event", params);
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable th) {
        }
    }
}
