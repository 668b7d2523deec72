/*
 * Wraps a deferred clear-download-data call as a Runnable. The kind field chooses the path: kind 0
 * treats target as a DownloadEngine, cancels and removes its sub listeners when needed, then
 * clears the data; kind 1 treats target as a ProcessDownloadHandler and lets its handler field do
 * the clearing. The constructor stores the download id and two flags, which both paths pass
 * unchanged to the clear call. Each path brackets its work with TraceLogger.begin and end and
 * offers any throwable to ExceptionFilter. A throwable the filter declines is rethrown, and the
 * end call is then skipped.
 */
package app.task;

import app.ui.DownloadCallbackType;
import app.ui.DownloadEngine;
import app.ui.ExceptionFilter;
import app.ui.ProcessDownloadHandler;
import app.ui.TraceLogger;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

public class DownloadClearRunnable implements Runnable {

    /**
     * Selects the task that {@link #run()} executes.
     */
    public final int kind;
    /**
     * Receiver that the chosen path casts: a DownloadEngine for kind 0, a ProcessDownloadHandler
     * for kind 1. A mismatch throws ClassCastException inside the guarded block.
     */
    public Object target;

    /**
     * Passed as the second and third arguments of both clearing calls, in this order.
     */
    public boolean flag1;
    public boolean flag2;
    public int downloadId;

    public DownloadClearRunnable(
            Object target, int downloadId, boolean flag1, boolean flag2, int kind) {
        this.kind = kind;
        this.target = target;
        this.downloadId = downloadId;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    public static final void runClearDownloadData(DownloadClearRunnable obj) {
        TraceLogger.begin("AbsDownloadEngine@9f1b" + ".clearDownloadData$2");
        try {
            obj.clearDownloadData();
        } catch (Throwable th) {
            if (!ExceptionFilter.tryHandle(th)) throw th;
        }
        TraceLogger.end("AbsDownloadEngine@9f1b.clearDownloadData$2");
    }

    public static final void runClearDownloadDataViaHandler(DownloadClearRunnable obj) {
        TraceLogger.begin("ProcessDownloadHandler@bc34.clearDownloadData$1");
        try {
            ((ProcessDownloadHandler) obj.target).handler.clearDownloadData(obj.downloadId, obj.flag1, obj.flag2);
        } catch (Throwable th) {
            if (!ExceptionFilter.tryHandle(th)) throw th;
        }
        TraceLogger.end("ProcessDownloadHandler@bc34.clearDownloadData$1");
    }

    /**
     * When no active download exists for the id, cancels and removes the task's
     * sub listeners, then clears the download data.
     */
    public final void clearDownloadData() {
        // Listeners are cancelled only when getActiveTask returns null. With an active task, or
        // with no stored task, the code goes straight to clearData.
        if (((DownloadEngine) target).getActiveTask(downloadId) == null) {
            DownloadTask downloadTask =
                    ((DownloadEngine) target).getDownloadTask(downloadId);
            if (downloadTask != null) {
                DownloadInfo downloadInfo = downloadTask.getDownloadInfo();

                SparseArray<IDownloadListener> downloadListeners =
                        downloadTask.getDownloadListeners(DownloadCallbackType.SUB);
                if (downloadListeners != null) {
                    // The loop holds the array's monitor, so other code that synchronizes on the
                    // same array cannot change it mid-loop. Each non-null listener gets onCanceled
                    // with the task's info before it is removed.
                    synchronized (downloadListeners) {
                        for (int idx = 0; idx < downloadListeners.size(); idx++) {
                            IDownloadListener listener =
                                    downloadListeners.get(downloadListeners.keyAt(idx));
                            if (listener != null) {
                                listener.onCanceled(downloadInfo);
                                downloadTask.removeCallback(
                                        DownloadCallbackType.SUB, listener);
                            }
                        }
                    }
                }
            }
        }

        ((DownloadEngine) target).clearData(
                downloadId, flag1, flag2);
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 makes run do nothing.
        switch (this.kind) {
            case 0:
                runClearDownloadData(this);
                return;
            case 1:
                runClearDownloadDataViaHandler(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Yields the kind, an underscore, then Object's default class@hash string, so kind 1 gives
        // a string starting with "1_".
        return this.kind + "_" + super.toString();
    }
}
