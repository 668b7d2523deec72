/*
 * Mutable record of one landing message load: conversation, request id, start and end times,
 * response and preload details.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessChatLandingMsgRespV2;

public final class PreloadState5 {
    public String conversationId;
    public long endTime;
    public boolean preloaded;
    public PreloadType preloadType;
    public BusinessChatLandingMsgRespV2 response;
    public String requestId;
    public long startTime;
}
