/*
 * Maps a leave-channel response to a LeaveChannelResult holding a null first field, the string
 * argument, the fixed value 1 and the payload decoded as a BizLeaveResponse.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveChannelResult;

import kotlin.jvm.functions.Function2;

import webcast.data.multilive_biz.BizLeaveResponse;

public final class LeaveChannelResultMapper extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        LinkMicRespModel linkMicRespModel = (LinkMicRespModel) obj2;
        BizLeaveResponse bizLeaveResponse = (BizLeaveResponse) LinkMicDecoder.decodeBytes(linkMicRespModel.payload, BizLeaveResponse.class);

        return new LeaveChannelResult(null, str, 1L, bizLeaveResponse);
    }

    public LeaveChannelResultMapper() {
        super(2);
    }
}
