/*
 * Wraps the dialog's getPanelSettingContainer as a zero-argument Kotlin function. invoke reads the
 * dialog's panelSettings field directly and returns it, typed as a MultiLiveAnchorPanelSettings
 * per the recorded signature.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookLayoutSettingDialogV3;

import kotlin.jvm.functions.Function0;

public final class PanelSettingsContainerGetter extends FunctionReferenceImpl implements Function0 {
    public PanelSettingsContainerGetter(Object obj) {
        super(0, obj, PlaybookLayoutSettingDialogV3.class, "getPanelSettingContainer", "getPanelSettingContainer()Lcom/bytedance/android/livesdk/chatroom/model/multilive/MultiLiveAnchorPanelSettings;", 0);
    }

    @Override
    public final Object invoke() {
        return ((PlaybookLayoutSettingDialogV3) this.receiver).panelSettings;
    }
}
