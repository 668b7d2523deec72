/*
 * Task that dismisses the rank list dialog it was built with when execute runs.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.list.RankListDialog;

public final class RankDialogDismissTask extends BaseTask9 {
    public final RankListDialog dialog;

    public RankDialogDismissTask(RankListDialog rankListDialog) {
        this.dialog = rankListDialog;
    }

    @Override
    public final void execute() {
        this.dialog.dismiss();
    }
}
