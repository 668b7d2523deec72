/*
 * No-argument Kotlin function that turns a permit model into a PermitApplyMessage and delivers it
 * through onPermitApplyResult on the session's rtcClient; when there is no client it builds
 * nothing. The permit's target becomes the message's user and its applier the second user, both
 * mapped through LinkMicMapper, next to a freshly built OnLineMicInfo and a layout config.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ExtraDataWrapper;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutDSLConfig;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermitApplyTask implements Function0 {
    public final RustLinkerBiz session;
    public final LinkMicImPermitModel permit;
    public final LinkMicImModel imModel;

    public PermitApplyTask(RustLinkerBiz session, LinkMicImPermitModel permit, LinkMicImModel imModel) {
        this.session = session;
        this.permit = permit;
        this.imModel = imModel;
    }

    @Override
    public Object invoke() {
        RustLinkerBiz linker = session;
        LinkEventListener listener = linker.rtcClient;
        if (listener != null) {
            LinkUser user = LinkMicMapper.toLinkUser(permit.target);
            // Video permits map to 1 and every other permit to 2.
            int permitType = permit.isVideo ? 1 : 2;
            OnLineMicInfo info = new OnLineMicInfo.Builder().build();
            // sceneVersion is cast to int for LayoutDSLConfig, so any wider value is narrowed.
            LayoutDSLConfig config = new LayoutDSLConfig((int) permit.sceneVersion, permit.layoutId);
            LinkMicImModel model = imModel;
            LinkLayerMessage message2 = RustLinkerBiz.linkLayerMessageOf(model);
            // When the IM model yields no LinkLayerMessage, a mostly empty one is built instead,
            // so toCustomMessage always receives a message.
            if (message2 == null) message2 = new LinkLayerMessage(0, 0L, 4, null, null, null, null, null, null, null, null, null, null, null,
                    null, null);
            // The IM model's receive timestamp travels in the ExtraDataWrapper together with a
            // freshly constructed LinkMessage.
            CustomLinkMessage message1 = LinkMicMappers.toCustomMessage(message2, new ExtraDataWrapper(null, imModel.receiveTimestamp, 0L, new LinkMessage()));
            LinkUser user1 = LinkMicMapper.toLinkUser(permit.applier);
            listener.onPermitApplyResult(linker, new PermitApplyMessage(user, permitType, info, config, message1, user1, null));
        }
        return Unit.INSTANCE;
    }
}
