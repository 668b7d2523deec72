/*
 * Sends a custom JSON log for a gift-guide trigger, but only when its effect codes contain 1. The
 * trigger's fields, its effect array and a sub-trigger name chosen by source are written before
 * reporting.
 */
package app.ui;

import com.bytedance.android.livesdk.game.data.AudienceCommentGiftGuideInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GiftGuideLogger {
    public static final int NONE = 0;

    public static void log(GiftGuideData2 giftGuideData2) {
        try {
            // contains(1) boxes to Integer 1, so it matches an Integer element equal to 1.
            if (giftGuideData2.getMomentEffects().contains(1)) {
                JSONObject json = new JSONObject();
                // message_type and comment_type are added only when their objects exist.
                json.putOpt("gift_guide_src", giftGuideData2.source);
                GameMomentData gameMomentData = giftGuideData2.moment;
                if (gameMomentData != null) {
                    json.putOpt("message_type", gameMomentData.getMessageType());
                }
                AudienceCommentGiftGuideInfo audienceCommentGiftGuideInfo = giftGuideData2.giftGuideInfo;
                if (audienceCommentGiftGuideInfo != null) {
                    json.putOpt("comment_type", audienceCommentGiftGuideInfo.commentType);
                }
                json.putOpt("message_effect_array", new JSONArray(giftGuideData2.getMomentEffects()));
                String str = "";
                switch (giftGuideData2.source) {
                    case 1:
                        // Without a moment, nameOf receives -1.
                        json.putOpt("sub_trigger_name", GiftTypeNames.nameOf(giftGuideData2.moment != null ? gameMomentData.getMessageType() : -1));
                        break;
                    case 2:
                        // For source 2 the name is matchValue, or "" when the info or its value is
                        // missing. Any other source logs "".
                        if (giftGuideData2.giftGuideInfo != null && audienceCommentGiftGuideInfo.matchValue != null) {
                            str = audienceCommentGiftGuideInfo.matchValue;
                        }
                        json.putOpt("sub_trigger_name", str);
                        break;
                    default:
                        json.putOpt("sub_trigger_name", str);
                        break;
                }
                CustomLogReporter.report("livesdk_custom_log_game_gift_guide_v2", json);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }
}
