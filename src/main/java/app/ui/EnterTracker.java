/*
 * Writes two tracking parameters for a guide source. enter_from names the screen for
 * chat_inline_msg, inbox_banner or message_request_banner. enter_method encodes the prompt timing
 * that NoticePromotionHelper settings hold for that source. Unknown sources get empty strings for
 * both, and createGuide is left to subclasses.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.settings.MessageRequestPromptData;

public abstract class EnterTracker {
    /**
     * Fills "enter_from" and "enter_method" for the given guide source.
     */
    public static void reportEnterParams(ParamsBuilder builder, String guideFrom) {
        String str;
        Integer num;
        // 65535 is the no-match marker; only an exact string match moves c2 to 0, 1 or 2, so
        // unknown sources fall to the default case.
        char c2 = 65535;
        String str2 = "";
        // Cases compare hashCode first and then equals, so a different string with a colliding
        // hash still counts as unknown; guideFrom must not be null because hashCode is called on
        // it.
        switch (guideFrom.hashCode()) {
            case -849592286:
                if (guideFrom.equals("chat_inline_msg")) {
                    c2 = 0;
                    break;
                }
                break;
            case -273836283:
                if (guideFrom.equals("inbox_banner")) {
                    c2 = 1;
                    break;
                }
                break;
            case 1937299988:
                if (guideFrom.equals("message_request_banner")) {
                    c2 = 2;
                    break;
                }
                break;
        }
        switch (c2) {
            case 0:
                str = "chat";
                break;
            case 1:
                str = "inbox";
                break;
            case 2:
                str = "message_request";
                break;
            default:
                str = "";
                break;
        }
        // enter_from is written before the settings lookup, so it is set even when enter_method
        // ends up empty.
        builder.putString("enter_from", str);
        switch (guideFrom.hashCode()) {
            case -849592286:
                if (guideFrom.equals("chat_inline_msg")) {
                    MessageRequestPromptData messageRequestPromptData = NoticePromotionHelper.getSettings().chatInlineMsgPromptData;
                    // Missing prompt data writes an empty enter_method and returns early, skipping
                    // the timing mapping below.
                    if (messageRequestPromptData == null) {
                        builder.putString("enter_method", str2);
                        return;
                    } else {
                        num = messageRequestPromptData.timing;
                        break;
                    }
                }
                // Reached when the hash matches but the string differs; -1 maps to no condition.
                num = -1;
                break;
            case -273836283:
                if (guideFrom.equals("inbox_banner")) {
                    MessageRequestPromptData messageRequestPromptData2 = NoticePromotionHelper.getSettings().inboxBannerPromptData;
                    if (messageRequestPromptData2 == null) {
                        builder.putString("enter_method", str2);
                        return;
                    } else {
                        num = messageRequestPromptData2.timing;
                        break;
                    }
                }
                num = -1;
                break;
            case 1937299988:
                if (guideFrom.equals("message_request_banner")) {
                    MessageRequestPromptData messageRequestPromptData3 = NoticePromotionHelper.getSettings().messageRequestBannerPromptData;
                    if (messageRequestPromptData3 == null) {
                        builder.putString("enter_method", str2);
                        return;
                    } else {
                        num = messageRequestPromptData3.timing;
                        break;
                    }
                }
                num = -1;
                break;
            default:
                num = -1;
                break;
        }
        // Timing 0, 1 or 2 maps to condition0, condition1 or condition2; a null timing, -1 or any
        // other number leaves enter_method empty. Example: inbox_banner with timing 1 gives
        // enter_from inbox and enter_method condition1.
        if (num != null) {
            if (num.intValue() == 0) {
                str2 = "condition0";
            } else if (num.intValue() == 1) {
                str2 = "condition1";
            } else if (num.intValue() == 2) {
                str2 = "condition2";
            }
        }
        builder.putString("enter_method", str2);
    }

    public abstract GuideModel createGuide(Context context, String str);
}
