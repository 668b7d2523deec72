/*
 * Zero-argument function that returns the dialog's currently selected panel position, possibly
 * null. Its Integer result has the shape buildLayoutItems expects from function0, where null means
 * no extra item.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookLayoutSettingDialogV3;

import kotlin.jvm.functions.Function0;

public final class PanelSettingsGetter extends Lambda implements Function0 {
    public final PlaybookLayoutSettingDialogV3 $dialog;

    public PanelSettingsGetter(PlaybookLayoutSettingDialogV3 playbookLayoutSettingDialogV3) {
        super(0);
        this.$dialog = playbookLayoutSettingDialogV3;
    }

    @Override
    public final Object invoke() {
        return this.$dialog.panelState.selectedPosition;
    }
}
