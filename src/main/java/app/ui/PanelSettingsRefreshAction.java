package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookLayoutSettingDialogV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action that makes the dialog's panel state recompute its selected position from
 * the current layout type. It has the no-argument shape of the function02 hook in
 * buildLayoutItems, which runs in place of the lastLayoutType refresh.
 */
public final class PanelSettingsRefreshAction extends Lambda implements Function0 {
    public final PlaybookLayoutSettingDialogV3 $dialog;

    public PanelSettingsRefreshAction(PlaybookLayoutSettingDialogV3 playbookLayoutSettingDialogV3) {
        super(0);
        this.$dialog = playbookLayoutSettingDialogV3;
    }

    @Override
    public final Object invoke() {
        this.$dialog.panelState.updateSelectedPosition();
        return Unit.INSTANCE;
    }
}
