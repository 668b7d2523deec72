/*
 * Runnable that reports the playbook list dialog's visible items, wrapped in a named trace
 * section.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookListDialog;

public final class PlaybookListScrollTask implements Runnable {
    
    public final LinearLayoutManager layoutManager;
    
    public final PlaybookListDialog dialog;
    
    public PlaybookListScrollTask(LinearLayoutManager layoutManager, PlaybookListDialog playbookListDialog) {
        this.layoutManager = layoutManager;
        this.dialog = playbookListDialog;
    }

    @Override
    public void run() {
        TraceLogger.begin("PlaybookListDialog@e04d.onViewCreated$2$1");
        try {
            PlaybookListDialog.reportVisibleItems(this.layoutManager, this.dialog);
        } catch (Throwable th) {
            // Errors the handler accepts are swallowed so the trace section still closes. Any
            // other throwable is rethrown before the end marker is written.
            if (!ThrowableHandler.handle(th)) {
                throw th;
            }
        }
        TraceLogger.end("PlaybookListDialog@e04d.onViewCreated$2$1");
    }
}
