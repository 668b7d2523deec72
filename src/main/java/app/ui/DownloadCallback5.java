/*
 * Listens to one download in a batch and forwards its events to the shared DownloadCallback of the
 * owning DownloadTaskImpl, which holds the batch's running flag, counters, in-flight id list and
 * finish hooks. StartDownloadsContinuation attaches one instance per DownloadConfig2 as the
 * main-thread listener, so each event is tagged with its own config. A start records the download
 * id, progress and success update the progress for that config, and a success also counts
 * completions and fires the all-finished hook when the count reaches the total. Failures and
 * cancellations both go to notifyFailed.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.aweme.downloader.DownloadTaskImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DownloadCallback5 extends AbsDownloadListener {
    /**
     * The config this listener reports for; it is passed along with every progress, finish and
     * failure notification.
     */
    public final DownloadConfig2 config;
    /**
     * Owning batch task; its callback field is read again on each event instead of being cached.
     */
    public final DownloadTaskImpl task;

    public DownloadCallback5(DownloadTaskImpl downloadTaskImpl, DownloadConfig2 downloadConfig2) {
        this.task = downloadTaskImpl;
        this.config = downloadConfig2;
    }

    @Override // com.ss.android.socialbase.downloader.depend.AbsDownloadListener, com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onStart(DownloadInfo downloadInfo) {
        super.onStart(downloadInfo);
        DownloadCallback callback = this.task.callback;
        DownloadConfig2 downloadConfig2 = this.config;
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("onSingleTaskStart, config: ");
        sb.append(downloadConfig2);
        sb.append(", ");
        sb.append(callback.running.get());
        ToolsLog.info(DownloadOnlineVideoLogger.INSTANCE, "DownloadCallback", StringBuilderUtils.build(sb));
        // An id is recorded only while the batch is still running and the info is present; a start
        // after the batch has stopped leaves the list unchanged.
        if (callback.running.get() && downloadInfo != null) {
            List<Integer> downloadingIds = callback.downloadingIds;
            downloadingIds.add(downloadInfo.getId());
        }
    }

    @Override // com.ss.android.socialbase.downloader.depend.AbsDownloadListener, com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onProgress(DownloadInfo downloadInfo) {
        super.onProgress(downloadInfo);
        if (downloadInfo != null) {
            // Null info is ignored; otherwise the downloader's process value is forwarded as the
            // progress of this config.
            this.task.callback.updateProgress(this.config, downloadInfo.getDownloadProcess());
        }
    }

    @Override // com.ss.android.socialbase.downloader.depend.AbsDownloadListener, com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onSuccessed(DownloadInfo downloadInfo) {
        super.onSuccessed(downloadInfo);
        // Progress is set to 100 before the running check, so a finished file reports full
        // progress even after the batch has stopped.
        this.task.callback.updateProgress(this.config, 100);
        DownloadCallback callback = this.task.callback;
        DownloadConfig2 downloadConfig2 = this.config;
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("onSingleTaskFinish, config: ");
        sb.append(downloadConfig2);
        sb.append(", ");
        sb.append(callback.running.get());
        ToolsLog.info(DownloadOnlineVideoLogger.INSTANCE, "DownloadCallback", StringBuilderUtils.build(sb));
        // Once the batch is no longer running, a success does nothing more: it fires no hook,
        // changes no count and removes no id.
        if (callback.running.get()) {
            Function2 onSingleFinish = callback.onSingleFinish;
            if (onSingleFinish != null) {
                onSingleFinish.invoke(downloadConfig2, downloadInfo);
            }
            // The counter is incremented before the comparison. With totalCount 3, the third
            // success makes finished equal to 3, clears the running flag and fires onAllFinish,
            // and later successes then fail the running check above.
            int finished = ++callback.finishedCount;
            int total = callback.totalCount;
            // All tasks are done once the finished count reaches a non-zero total
            if (finished == total && total != 0) {
                callback.running.set(false);
                Function0<Unit> onAllFinish = callback.onAllFinish;
                if (onAllFinish != null) {
                    onAllFinish.invoke();
                }
            }
            if (downloadInfo != null) {
                Integer id = downloadInfo.getId();
                List<Integer> downloadingIds = callback.downloadingIds;
                // The boxed Integer selects List.remove(Object), so the id value is removed rather
                // than the element at that index.
                downloadingIds.remove(id);
            }
        }
    }

    @Override // com.ss.android.socialbase.downloader.depend.AbsDownloadListener, com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        super.onFailed(downloadInfo, baseException);
        // Forwarded whatever the running flag says; the exception argument is not passed on, only
        // the info and the config.
        this.task.callback.notifyFailed(downloadInfo, this.config);
    }

    @Override // com.ss.android.socialbase.downloader.depend.AbsDownloadListener, com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onCanceled(DownloadInfo downloadInfo) {
        super.onCanceled(downloadInfo);
        DownloadCallback callback = this.task.callback;
        DownloadConfig2 downloadConfig2 = this.config;
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("onSingleTaskCancel, config: ");
        sb.append(downloadConfig2);
        sb.append(", ");
        sb.append(callback.running.get());
        ToolsLog.info(DownloadOnlineVideoLogger.INSTANCE, "DownloadCallback", StringBuilderUtils.build(sb));
        if (callback.running.get()) {
            // A cancelled task is reported as a failure
            DownloadInfo cancelledInfo = new DownloadInfo();
            cancelledInfo.setFailedException(new BaseException(-999, "cancel"));
            callback.notifyFailed(cancelledInfo, downloadConfig2);
        }
    }
}
