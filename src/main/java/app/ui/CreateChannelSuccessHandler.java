/*
 * Turns a successful create-channel response into a CreateChannelResult. It logs the current
 * channel id, records the manager's session key as the last invite source, and decodes the raw
 * response bytes. When decoding succeeds, it also stores on the manager's autoJoin flag whether
 * the channel was resumed.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;
import com.bytedance.android.livesdk.model.message.linkcore.CreateChannelResponse;

import kotlin.jvm.functions.Function2;

public final class CreateChannelSuccessHandler extends LambdaBase implements Function2 {
    public final RustLinkerBiz manager;

    @Override
    public final Object invoke(Object requestId, Object resp) {
        LinkMicRespModel respModel = (LinkMicRespModel) resp;
        RustLinkerBiz rustLinkerBiz = this.manager;
        LinkMicALogger.logInfo(rustLinkerBiz.logger, rustLinkerBiz.tagName, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onCreateChannelSucceeded start cur channel id ").append(this.manager.currentChannelId)), null, null);
        LinkInRoomDataHolder.getInstance().lastInviteSource = this.manager.sessionKey;
        CreateChannelResponse response = (CreateChannelResponse) LinkMicDecoder.decodeBytes(respModel.rspData, CreateChannelResponse.class);
        if (response != null) {
            RustLinkerBiz rustLinkerBiz2 = this.manager;
            Integer isResume = response.isResume;
            // isResume is nullable, and only exactly 1 counts as resumed; null or 0 both give
            // false.
            boolean z = isResume != null && isResume == 1;
            rustLinkerBiz2.autoJoin = z;
            return new CreateChannelResult(response.multiGuestRespExtra, z, null, rustLinkerBiz2.sessionKey, null);
        }
        // When decoding returns null, an empty result is returned and autoJoin keeps its previous
        // value.
        return new CreateChannelResult(null, false, null, null, null);
    }

    public CreateChannelSuccessHandler(RustLinkerBiz manager) {
        super(2);
        this.manager = manager;
    }
}
