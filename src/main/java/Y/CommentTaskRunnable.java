/*
 * Runs one of two deferred comment-screen actions, chosen by kind: 0 finishes a music download and
 * notifies the publish holder's download callbacks, and 1 passes a comment-list load error to its
 * controller. Both kinds reuse the same generic fields with different types, so the creator must
 * pass objects that match the kind, or the casts in the static handlers throw ClassCastException.
 * Any other kind does nothing.
 */
package Y;

import X.CommentFetchContext;
import X.CommentListController;
import X.CommentPublishHolder;
import X.MusicDownloadCallbacks2;
import X.ExceptionFilter;
import X.TraceLogger;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

public class CommentTaskRunnable implements Runnable {
    public final int kind;
    /**
     * Holds a CommentPublishHolder for kind 0 and a CommentListController for kind 1; music,
     * waveBean and position are reinterpreted per kind in the same way.
     */
    public Object publishHolder = (Object) null;
    public boolean loading = false;
    public Object music = (Object) null;
    public Object waveBean = (Object) null;
    public String tag = (String) null;
    public int position = 0;

    public CommentTaskRunnable(Object publishHolder, boolean loading, Object music, Object waveBean, String tag, int position, int kind) {
        this.kind = kind;
        this.publishHolder = publishHolder;
        this.loading = loading;
        this.music = music;
        this.waveBean = waveBean;
        this.tag = tag;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CommentTaskRunnable.applyMusicResult(this);
                return;
            case 1:
                CommentTaskRunnable.runFetchFailure(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the kind, e.g. "1_" followed by the default Object string, so queued tasks of
        // different kinds can be told apart in logs.
        return kind + "_" + super.toString();
    }

    public static final void applyMusicResult(CommentTaskRunnable uiTaskRunnable) {
        CommentPublishHolder commentPublishHolder = (CommentPublishHolder) uiTaskRunnable.publishHolder;
        boolean bool = uiTaskRunnable.loading;
        MusicModel musicModel = (MusicModel) uiTaskRunnable.music;
        MusicWaveBean musicWaveBean = (MusicWaveBean) uiTaskRunnable.waveBean;
        String text = uiTaskRunnable.tag;
        int materialIndex = uiTaskRunnable.position;

        // Loading state is cleared before the model is marked complete, and callbacks is read
        // again afterwards, so the second null check uses the field's value at that moment.
        MusicDownloadCallbacks2 downloadCallback = commentPublishHolder.state.callbacks;
        if (downloadCallback != null) {
            downloadCallback.setLoading(bool, false);
        }
        // The wave data and completion flag are set before onDownloadFinish, so the listener
        // receives a finished model.
        musicModel.setMusicWaveBean(musicWaveBean);
        musicModel.setDownloadComplete(true);
        downloadCallback = commentPublishHolder.state.callbacks;
        if (downloadCallback != null) {
            downloadCallback.onDownloadFinish(materialIndex, musicModel, text);
        }
    }

    public static final void runFetchFailure(CommentTaskRunnable uiTaskRunnable) {
        TraceLogger.begin("CommentSortListVM@b6be.fetchCommentList$6$3$msg$1");
        try {
            CommentListController commentListController = (CommentListController) uiTaskRunnable.publishHolder;
            Throwable throwable = (Throwable) uiTaskRunnable.music;
            boolean isHeadRefresh = uiTaskRunnable.loading;
            CommentFetchContext fetchContext = (CommentFetchContext) uiTaskRunnable.waveBean;
            String text = uiTaskRunnable.tag;
            int sortOption = uiTaskRunnable.position;

            commentListController.handleLoadError(throwable, isHeadRefresh, fetchContext, text, sortOption);
        } catch (Throwable $ex) {
            // Throwables the filter accepts are dropped and TraceLogger.end still runs; other
            // throwables propagate and skip end, because end is not in a finally block.
            if (!ExceptionFilter.shouldSwallow($ex)) throw $ex;
        }
        TraceLogger.end("CommentSortListVM@b6be.fetchCommentList$6$3$msg$1");
    }
}
