/*
 * Builds a DirectJoinResult from a direct-join response by decoding two separate byte fields.
 * rspData is decoded as a JoinDirectResp, whose spot list is taken, and payload is decoded as a
 * BizJoinDirectResponse; the string argument is not used.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizJoinDirectResponse;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinResult;
import com.bytedance.android.livesdk.model.message.linkcore.JoinDirectResp;

import kotlin.jvm.functions.Function2;

public final class DirectJoinResultMapper extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LinkMicRespModel linkMicRespModel = (LinkMicRespModel) obj2;
        JoinDirectResp joinDirectResp = (JoinDirectResp) LinkMicDecoder.decodeBytes(linkMicRespModel.rspData, JoinDirectResp.class);
        BizJoinDirectResponse bizJoinDirectResponse = (BizJoinDirectResponse) LinkMicDecoder.decodeBytes(linkMicRespModel.payload, BizJoinDirectResponse.class);

        // When rspData decodes to null, the spot list passed on is null while the decoded payload
        // is still used.
        return new DirectJoinResult(bizJoinDirectResponse, joinDirectResp != null ? joinDirectResp.spotList : null);
    }

    public DirectJoinResultMapper() {
        super(2);
    }
}
