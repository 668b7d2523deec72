/*
 * Completes a reply-invite-group request with the same layout step as the permit-apply-group
 * reply, keyed here on the reply status. Status 1 with the co-host layout timing option off
 * switches the render view to the normal expanded layout, and then the result is forwarded. Errors
 * only reach the optional callback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupResult;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LinkMicSdkCoHostUpdateLayoutTimeOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostLayoutIdConfigSetting;

public final class ReplyInviteGroupCallback implements LinkCoreCallback {
    public final JoinResultCallback<ReplyInviteGroupResult> callback;
    public final ReplyInviteGroupData data;
    public final LinkMicManager session;

    @Override
    public final void onResult(Object replyInviteGroupResult) {
        // Any other reply status, or the option being on, skips the layout change.
        if (this.data.replyStatus == 1) {
            LinkMicSdkCoHostUpdateLayoutTimeOptSetting cohostOptSetting = LinkMicSdkCoHostUpdateLayoutTimeOptSetting.INSTANCE;
            if (!cohostOptSetting.isOpt()) {
                // The layout id comes from the normal-expand setting, and the no-op function and
                // fixed flags match the permit path.
                this.session.getRenderView().updateLayout(LiveCoHostLayoutIdConfigSetting.INSTANCE.getNormalExpand(true), new EmptyUnitFunction(), false, false, true, false);
            }
        }
        JoinResultCallback<ReplyInviteGroupResult> resultCallback = this.callback;
        if (resultCallback != null) {
            ((JoinResultCallback) resultCallback).onSuccess(replyInviteGroupResult);
        }
    }

    @Override
    public final void onError(LinkCoreError linkCoreError, Throwable th) {
        JoinResultCallback<ReplyInviteGroupResult> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFailure(linkCoreError, th);
        }
    }

    public ReplyInviteGroupCallback(ReplyInviteGroupData replyInviteGroupData, LinkMicManager linkMicManager, JoinResultCallback<ReplyInviteGroupResult> resultCallback) {
        this.data = replyInviteGroupData;
        this.session = linkMicManager;
        this.callback = resultCallback;
    }
}
