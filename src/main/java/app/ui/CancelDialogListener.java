/*
 * Cancel handler for a live dialog opened from the poll info assem. It first logs a "cancel"
 * action through the assem's view model store and only then dismisses the dialog it was given.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollInfoAssem;

public final class CancelDialogListener implements DialogAction4 {
    public final EmotePollInfoAssem assem;

    public CancelDialogListener(EmotePollInfoAssem emotePollInfoAssem) {
        this.assem = emotePollInfoAssem;
    }

    @Override // app.ui.DialogAction4
    public final void onCancel(LiveDialog liveDialog) {
        this.assem.getVm().getStore().logAction("cancel");
        liveDialog.dismiss();
    }
}
