/*
 * Decodes a websocket message's payload as UTF-8 JSON into a LiveFragmentCaptionMsg, then posts
 * its caption status, fragment id and caption list as one Triplet to LiveHighlightCaptionsChannel
 * on the global data channel.
 */
package app.ui;

import com.bytedance.android.livesdk.replay.proto.LiveFragmentCaptionMsg;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.google.gson.JsonParseException;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.captions.LiveHighlightCaptionsChannel;

import java.util.List;

import kotlin.text.Charsets;

public final class CaptionMsgHandler {
    public static void dispatchCaptionMsg(WsChannelMsg wsChannelMsg) {
        byte[] payloadData = wsChannelMsg.getPayload();
        LiveFragmentCaptionMsg liveFragmentCaptionMsg;
        // A null parse result or a JsonParseException drops the message without posting anything;
        // other exceptions are not caught here.
        try {
            liveFragmentCaptionMsg = (LiveFragmentCaptionMsg) GsonUtils.fromJson(new String(payloadData, Charsets.UTF_8), LiveFragmentCaptionMsg.class);
            if (liveFragmentCaptionMsg == null) {
                return;
            }
        } catch (JsonParseException e) {
            return;
        }
        List captionList = ListUtils.toList(liveFragmentCaptionMsg.captions);
        DataChannelGlobal.INSTANCE.post(LiveHighlightCaptionsChannel.class, new Triplet<>(liveFragmentCaptionMsg.captionStatus, liveFragmentCaptionMsg.fragmentId, captionList));
    }
}
