/*
 * Runs the fragment's exposure callback with the tag "update", the current adapter and layout
 * manager, inside a trace begin/end pair; FavoriteSelectObserver hands it off after a non-empty
 * list arrives.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoriteSelectFragment;

import kotlin.Unit;

public final class FavoriteSelectUpdateRunnable implements Runnable {
    public final PlaybookFavoriteSelectFragment fragment;

    public FavoriteSelectUpdateRunnable(PlaybookFavoriteSelectFragment playbookFavoriteSelectFragment) {
        this.fragment = playbookFavoriteSelectFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PlaybookFavoriteSelectFragment@fdc0.onViewCreated$3$1");
        try {
            ThreeArgCallback<String, EmoteAdapter, LinearLayoutManager, Unit> threeArgCallback = this.fragment.callback;
            if (threeArgCallback != null) {
                threeArgCallback.invoke("update", this.fragment.getAdapter(), this.fragment.layoutManager);
            }
        } catch (Throwable th) {
            // A throwable accepted by ExceptionFilter.isHandled is swallowed after ending the
            // trace; any other is rethrown, and the trace end is then not logged.
            if (ExceptionFilter.isHandled(th)) {
                TraceLogger.end("PlaybookFavoriteSelectFragment@fdc0.onViewCreated$3$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("PlaybookFavoriteSelectFragment@fdc0.onViewCreated$3$1");
    }
}
