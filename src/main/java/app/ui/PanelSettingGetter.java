/*
 * Bound function reference that returns the dialog's panel settings field each time it is invoked,
 * so callers read the current value.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookGiftSettingDialog;

import kotlin.jvm.functions.Function0;

public final class PanelSettingGetter extends FunctionReferenceBase implements Function0 {
    public PanelSettingGetter(Object obj) {
        super(0, obj, PlaybookGiftSettingDialog.class, "getPanelSettingContainer", "getPanelSettingContainer()Lcom/bytedance/android/livesdk/chatroom/model/multilive/MultiLiveAnchorPanelSettings;", 0);
    }

    @Override
    public final Object invoke() {
        // Reads the field directly, and the result may be null.
        return ((PlaybookGiftSettingDialog) this.receiver).panelSettings;
    }
}
