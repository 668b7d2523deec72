/*
 * Click handler that passes the value 5 to the tab switcher of the dialog's presenter panel.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookGiftSettingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnFunctionClickListener implements View.OnClickListener {
    public final PlaybookGiftSettingDialog dialog;

    public OnFunctionClickListener(PlaybookGiftSettingDialog playbookGiftSettingDialog) {
        this.dialog = playbookGiftSettingDialog;
    }

    @Override
    public final void onClick(View view) {
        GuestPriorityPanel guestPriorityPanel = this.dialog.presenter;
        // Does nothing, and raises no error, when the dialog has no presenter or the presenter has
        // no tab switcher set.
        if (guestPriorityPanel != null) {
            Function1<Integer, Unit> function1 = guestPriorityPanel.tabSwitcher;
            if (function1 != null) {
                function1.invoke(5);
            }
        }
    }
}
