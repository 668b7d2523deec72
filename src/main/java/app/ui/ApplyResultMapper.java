/*
 * Maps a successful apply response to an ApplyResult by decoding the payload bytes as a
 * BizApplyResponse and pairing it with the string argument; nothing else in the response is read.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizApplyResponse;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyResult;

import kotlin.jvm.functions.Function2;

public final class ApplyResultMapper extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        LinkMicRespModel linkMicRespModel = (LinkMicRespModel) obj2;
        BizApplyResponse bizApplyResponse = (BizApplyResponse) LinkMicDecoder.decodeBytes(linkMicRespModel.payload, BizApplyResponse.class);
        return new ApplyResult(bizApplyResponse, str);
    }

    public ApplyResultMapper() {
        super(2);
    }
}
