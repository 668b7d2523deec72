/*
 * Runs as the continuation of a music download task and decides what the play helper does next.
 * The helper, music model, path and flags are stored at construction. then checks the helper's
 * downloadingFlags entry for the music id: if it is true, a cancelled or faulted task dismisses
 * the dialog and a finished one hands everything to handleDownloadSuccess; if it is false, nothing
 * happens. The work is bracketed by TraceLogger begin and end calls, and the result is always
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.ui.MusicDownloadPlayHelper;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class DownloadContinuation2 implements TaskContinuation {
    public final MusicDownloadPlayHelper playHelper;
    public final MusicModel musicModel;
    public final String musicPath;
    public final boolean useCache;
    public final boolean forcePlay;
    public final boolean showDialog;
    public final boolean keepPosition;
    public final boolean playNow;

    public DownloadContinuation2(MusicDownloadPlayHelper playHelper, MusicModel musicModel,
                                 String musicPath, boolean useCache, boolean showDialog,
                                 boolean keepPosition, boolean playNow) {
        this.playHelper = playHelper;
        this.musicModel = musicModel;
        this.musicPath = musicPath;
        this.useCache = useCache;
        // forcePlay is not a constructor argument, so it is always false.
        this.forcePlay = false;
        this.showDialog = showDialog;
        this.keepPosition = keepPosition;
        this.playNow = playNow;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        MusicDownloadPlayHelper helper = this.playHelper;
        MusicModel music = this.musicModel;
        String path = this.musicPath;
        boolean cache = this.useCache;
        boolean force = this.forcePlay;
        boolean dialog = this.showDialog;
        boolean keep = this.keepPosition;
        boolean playNow = this.playNow;

        TraceLogger.begin("MusicDownloadPlayHelper@f063.getDownload$2L");
        String musicId = music.getMusicId();
        // The map must hold a value for this id; a missing value unboxes null and throws
        // NullPointerException.
        boolean canProceed = helper.downloadingFlags.get(musicId).booleanValue();

        if (canProceed) {
            boolean taskCancelled = task.isCancelled();
            // Cancellation is checked first, and isFaulted is consulted only when the task was not
            // cancelled.
            boolean taskFailed = taskCancelled;
            if (!taskCancelled) {
                taskFailed = task.isFaulted();
            }

            if (taskFailed) {
                helper.dismissDialog();
            } else {
                helper.handleDownloadSuccess(music, path, cache, force, dialog, keep, playNow);
            }
        }
        TraceLogger.end("MusicDownloadPlayHelper@f063.getDownload$2L");
        return null;
    }
}
