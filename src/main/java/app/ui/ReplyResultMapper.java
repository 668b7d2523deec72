/*
 * Maps a reply response to a ReplyResult by decoding rspData as a ReplyResponse. It pulls out the
 * invitee link-mic id, the mic position, the extra response and the spot list; the payload field
 * is not read.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizReplyResponse;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyResult;
import com.bytedance.android.livesdk.model.message.linkcore.ReplyResponse;

import java.util.List;

import kotlin.jvm.functions.Function2;

import alrelin.linkmic.common.SpotInfo;

public final class ReplyResultMapper extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        ReplyResponse responseReplyResponse = (ReplyResponse) LinkMicDecoder.decodeBytes(((LinkMicRespModel) obj2).rspData, ReplyResponse.class);

        // When the response is null, or the position maps to null, a default OnLineMicInfo is
        // built instead, so the result gets a built object in that place.
        OnLineMicInfo onLineMicInfo = LinkMicMappers.toMicInfo(responseReplyResponse != null ? responseReplyResponse.position : null);
        if (onLineMicInfo == null) {
            onLineMicInfo = new OnLineMicInfo.Builder().build();
        }

        BizReplyResponse bizReplyResponse = null;
        String str2 = null;
        List<SpotInfo> list = null;

        // If decoding gave null, the id, the extra response and the spot list all stay null, while
        // the string argument is still passed on.
        if (responseReplyResponse != null) {
            str2 = responseReplyResponse.inviteeLinkMicId;
            bizReplyResponse = responseReplyResponse.multiGuestRespExtra;
            list = responseReplyResponse.spotList;
        }

        return new ReplyResult(str2, onLineMicInfo, bizReplyResponse, str, list, false);
    }

    public ReplyResultMapper() {
        super(2);
    }
}
