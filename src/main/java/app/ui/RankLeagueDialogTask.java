/*
 * Task that opens the league dialog's history dialog when executed; RankLeagueDialogTaskB does
 * exactly the same.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.list.RankLeagueListDialog;

public final class RankLeagueDialogTask extends BaseTask9 {
    public final RankLeagueListDialog dialog;

    public RankLeagueDialogTask(RankLeagueListDialog rankLeagueListDialog) {
        this.dialog = rankLeagueListDialog;
    }

    @Override
    public final void execute() {
        this.dialog.openHistoryDialog();
    }
}
