/*
 * Completes a permit-apply-group request. When the permit status is 1 and the co-host layout
 * timing option is off, the render view switches to the normal expanded co-host layout before the
 * result is forwarded. Errors are only forwarded to the optional callback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupResult;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LinkMicSdkCoHostUpdateLayoutTimeOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostLayoutIdConfigSetting;

public final class PermitApplyGroupCallback implements LinkCoreCallback {
    public final JoinResultCallback<PermitApplyGroupResult> callback;
    public final PermitApplyGroupData data;
    public final LinkMicManager session;

    @Override
    public final void onResult(Object permitApplyGroupResult) {
        // Any other status, or the option being on, leaves the layout untouched here and goes
        // straight to onSuccess.
        if (this.data.permitStatus == 1) {
            LinkMicSdkCoHostUpdateLayoutTimeOptSetting cohostOptSetting = LinkMicSdkCoHostUpdateLayoutTimeOptSetting.INSTANCE;
            if (!cohostOptSetting.isOpt()) {
                // The layout id comes from the co-host layout setting's normal-expand value. The
                // completion is a no-op function and the remaining flags are fixed.
                this.session.getRenderView().updateLayout(LiveCoHostLayoutIdConfigSetting.INSTANCE.getNormalExpand(true), new EmptyUnitFunction(), false, false, true, false);
            }
        }
        JoinResultCallback<PermitApplyGroupResult> resultCallback = this.callback;
        if (resultCallback != null) {
            ((JoinResultCallback) resultCallback).onSuccess(permitApplyGroupResult);
        }
    }

    @Override
    public final void onError(LinkCoreError linkCoreError, Throwable th) {
        JoinResultCallback<PermitApplyGroupResult> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFailure(linkCoreError, th);
        }
    }

    public PermitApplyGroupCallback(PermitApplyGroupData permitApplyGroupData, LinkMicManager linkMicManager, JoinResultCallback<PermitApplyGroupResult> resultCallback) {
        this.data = permitApplyGroupData;
        this.session = linkMicManager;
        this.callback = resultCallback;
    }
}
