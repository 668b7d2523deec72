/*
 * Maps an invite response to an InviteResult made of a null first field, the string argument and
 * the rspData bytes decoded as an InviteResponse; the payload field is not read.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteResult;
import com.bytedance.android.livesdk.model.message.linkcore.InviteResponse;

import kotlin.jvm.functions.Function2;

public final class InviteResultMapper extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        LinkMicRespModel linkMicRespModel = (LinkMicRespModel) obj2;
        return new InviteResult(null, str, (InviteResponse) LinkMicDecoder.decodeBytes(linkMicRespModel.rspData, InviteResponse.class));
    }

    public InviteResultMapper() {
        super(2);
    }
}
