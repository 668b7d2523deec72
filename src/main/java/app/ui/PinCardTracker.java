/*
 * Shared analytics helpers for pin cards. It holds a fixed map from card type to upsell method
 * name and extracts the platform key from a card's action schema. It also reports a course-show
 * event and classifies the user type, which both this reporter and the click listener use.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SubPinCard;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

import kotlin.Pair;

public final class PinCardTracker {
    public static final PinCardTracker instance = new PinCardTracker();
    public static final Map<Integer, String> upsellMethods;

    static {
        Pair[] pairArr = new Pair[6];
        pairArr[0] = new Pair<>(4, "leads_gen");
        pairArr[1] = new Pair<>(3, "dm");
        pairArr[2] = new Pair<>(6, "course");
        pairArr[3] = new Pair<>(7, "service_plus_bio_card");
        pairArr[4] = new Pair<>(8, "calendly");
        pairArr[5] = new Pair<>(9, "third_party_link");
        // Only types 4, 3, 6, 7, 8 and 9 are mapped; looking up any other type returns null.
        upsellMethods = MapUtils.mapOfPairs(pairArr);
    }

    public static String getPlatformKey(SubPinCard subPinCard) {
        Object fallback = "";
        Object result;
        try {
            // A missing platform_key parameter becomes an empty string.
            result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(subPinCard.actionSchema), "platform_key");
            if (result == null) {
                result = "";
            }
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            // Any throwable from parsing or lookup is wrapped as a failure, so the method returns
            // the empty fallback instead of throwing.
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        // Example: a schema carrying platform_key=abc returns abc, and a schema whose lookup
        // throws returns the empty string.
        return (String) (!ResultCompat.isFailure_impl(result) ? result : fallback);
    }

    public static void reportCourseShow(boolean isAnchor, String actionType, String clickPosition, Map params, DataChannel dataChannel) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_service_plus_course_pin_card_show");
        createEvent.setChannelGlobals();
        createEvent.put(clickPosition, "click_position");
        createEvent.put(actionType, "action_type");
        createEvent.put(getUserType(dataChannel, isAnchor), "user_type");
        createEvent.putAllParams(params);
        createEvent.put(1, "is_native");
        createEvent.reportEvent();
    }

    public static String getUserType(DataChannel dataChannel, boolean isAnchor) {
        // Anchor takes precedence over moderator; every other user is audience.
        if (isAnchor) {
            return "anchor";
        }
        if (AdminChecker.isModerator(dataChannel)) {
            return "moderator";
        }
        return "audience";
    }
}
