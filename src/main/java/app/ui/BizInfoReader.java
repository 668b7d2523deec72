/*
 * Keeps a landing view model, a chat session and a position, and reads string values by key from
 * the session's biz-info extra JSON.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessChatLandingMsgVM;

import org.json.JSONObject;

public final class BizInfoReader {
    public final ChatSession2 chatSession;
    public final int position;
    public boolean usedFallback;
    public final BusinessChatLandingMsgVM viewModel;

    public BizInfoReader(BusinessChatLandingMsgVM businessChatLandingMsgVM, ChatSession2 conversation, int index) {
        this.viewModel = businessChatLandingMsgVM;
        this.chatSession = conversation;
        this.position = index;
    }

    /**
     * Yields the value stored under the key, or an empty string when the session has no extra map;
     * if the lookup throws, it returns getSingleChatFromUserId instead, or an empty string when
     * that is null.
     */
    public final String getBizInfoValue(String str) {
        try {
            JSONObject bizInfoExtraMap = this.chatSession.getBizInfoExtraMap();
            if (bizInfoExtraMap != null) {
                String value = bizInfoExtraMap.optString(str);
                if (value != null) {
                    return value;
                }
            }
            return "";
        } catch (Exception e) {
            String fallback = this.chatSession.getSingleChatFromUserId();
            if (fallback != null) {
                return fallback;
            }
            return "";
        }
    }
}
