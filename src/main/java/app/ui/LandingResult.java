/*
 * Pairs a landing message response with the PreloadType it came from; both are fixed at
 * construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessChatLandingMsgRespV2;

public final class LandingResult {
    public final PreloadType resource;
    public final BusinessChatLandingMsgRespV2 response;

    public LandingResult(PreloadType type, BusinessChatLandingMsgRespV2 businessChatLandingMsgRespV2) {
        this.resource = type;
        this.response = businessChatLandingMsgRespV2;
    }
}
