/*
 * Delivers an error with a code and message by one of two routes, chosen by taskType. Type 0
 * dismisses the file-selection state's handle and then passes the code and message to a JSON
 * result callback. Type 1 notifies every listener registered for each pending id of a download
 * batch, then clears those ids and removes the batch from the service's pending batches, keyed by
 * batchId.
 */
package Y;

import app.ui.DownloadBatch;
import app.ui.DownloadListener;
import app.ui.ExceptionFilter;
import app.ui.FileSelectionState;
import app.ui.JsonResultCallback;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.os.RemoteException;

import com.ss.android.ugc.cut_downloader.AbsDownloadService;

import java.util.LinkedHashMap;
import java.util.List;

public class ARunnableS7S1201000_29 implements Runnable {
    public int code;

    public Object listener;

    public Object owner;

    public String message;

    public final int taskType;

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }

    public static final void onFailed(ARunnableS7S1201000_29 task) {
        TraceLogger.begin("FileSelectionMethod@9cd5.handle$1$onFailed$1");
        try {
            ((FileSelectionState) task.listener).dismissHandle.dismiss();
            ((JsonResultCallback) task.owner).onError(task.code, task.message);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("FileSelectionMethod@9cd5.handle$1$onFailed$1");
    }

    @Override
    public final void run() {
        // Any taskType other than 0 or 1 falls through the switch without effect.
        switch (this.taskType) {
            case 0:
                ARunnableS7S1201000_29.onFailed(this);
                return;
            case 1:
                ARunnableS7S1201000_29.error(this);
        }
    }

    public ARunnableS7S1201000_29(int code, String message, Object listener, Object owner, int taskType) {
        this.taskType = taskType;
        this.code = code;
        this.message = message;
        this.listener = listener;
        this.owner = owner;
    }

    public static final void error(ARunnableS7S1201000_29 task) {
        int code = task.code;
        String message = task.message;
        DownloadBatch downloadBatch = (DownloadBatch) task.listener;
        AbsDownloadService absDownloadService = (AbsDownloadService) task.owner;
        TraceLogger.begin("AbsDownloadService$Callback@ecce.error$1L");
        for (Number number : downloadBatch.pendingIds) {
            int id = number.intValue();
            List listeners = (List) ((LinkedHashMap) absDownloadService.listenerMap).get(id);
            // Ids that have no listener list in the service's map are skipped silently.
            if (listeners == null) continue;
            for (DownloadListener downloadListener : (List<DownloadListener>) listeners) {
                try {
                    downloadListener.notifyError(message, code);
                } catch (RemoteException e) {
                    ViewUtils5.logRemoteError(e);
                }
            }
        }
        // The ids are cleared only after every listener has been notified, so a completed call
        // notifies each pending id's listeners once.
        downloadBatch.pendingIds.clear();
        absDownloadService.pendingBatches.remove(downloadBatch.batchId);
        TraceLogger.end("AbsDownloadService$Callback@ecce.error$1L");
    }

}
