/*
 * Runnable queued by the favorites observer that reports the dialog's visible items inside a named
 * trace section.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListDialog;

public final class FavoritesScrollTask implements Runnable {
    public final LinearLayoutManager layoutManager;
    public final PlaybookFavoritesListDialog dialog;

    public FavoritesScrollTask(LinearLayoutManager linearLayoutManager, PlaybookFavoritesListDialog playbookFavoritesListDialog) {
        this.layoutManager = linearLayoutManager;
        this.dialog = playbookFavoritesListDialog;
    }

    @Override
    public void run() {
        TraceLogger.begin("PlaybookFavoritesListDialog@50b2.onViewCreated$3$1");
        try {
            PlaybookFavoritesListDialog.reportVisibleItems(this.layoutManager, this.dialog);
        } catch (Throwable th) {
            if (!ThrowableHandler.handle(th)) {
                throw th;
            }
        }
        TraceLogger.end("PlaybookFavoritesListDialog@50b2.onViewCreated$3$1");
    }
}
