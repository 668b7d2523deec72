/*
 * Builds the JSON parameters for an analytics event about a feed item. It starts from the request
 * parameters that the request-id service returns for the given id and item, then adds the entry
 * source, the entry method and item-type flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import org.json.JSONObject;

public final class AwemeEventParams {
    public static JSONObject buildEventParams(int houyiRequestId, Aweme aweme, String enterMethod, String enterFrom) {
        JSONObject jSONObject = ServiceManager.get().getService(IRequestIdService.class).getRequestParams(houyiRequestId, aweme);
        // A null enterMethod skips all of this and ends in IllegalArgumentException.
        if (enterMethod != null) {
            // If the service returned null, a fresh object is used so the fields below are still
            // added.
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            try {
                // enter_from is left out only when the source is "update_tips".
                if (!"update_tips".equals(enterFrom)) {
                    jSONObject.put("enter_from", enterFrom);
                }
                // "like_banner" is recorded as previous_page instead of enter_method, so only one
                // of those two keys is set.
                if ("like_banner".equals(enterMethod)) {
                    jSONObject.put("previous_page", enterMethod);
                } else {
                    jSONObject.put("enter_method", enterMethod);
                }
                if (aweme != null && aweme.getAwemeType() == 2) {
                    jSONObject.put("is_photo", 1);
                }
                if (aweme != null) {
                    jSONObject.put("is_ad", AwemeExtKt.isAdTraffic(aweme) ? "1" : "0");
                }
                if (aweme != null) {
                    // aweme_type 160 is written for items of type 160 and for story items whose
                    // story type is 2; any other item gets no aweme_type.
                    if (aweme.getAwemeType() == 160) {
                        jSONObject.put("aweme_type", 160);
                    } else if (StoryFeedHelper.isStoryAweme(aweme)) {
                        if (aweme.getStoryType() == 2) {
                            jSONObject.put("aweme_type", 160);
                        }
                    }
                }
            } catch (Exception e) {
                // The exception is logged rather than rethrown, so the object comes back with
                // whatever keys were put before the failure.
                ViewUtils5.logException(e);
            }
            return jSONObject;
        }
        throw new IllegalArgumentException();
    }
}
