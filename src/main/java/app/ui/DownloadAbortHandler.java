/*
 * Handles a download-task abort given as JSON. For operationType 0, which is also the default when
 * the key is missing, it cancels the task through the DownloadTaskManager and builds a success
 * result holding the task id. Any other value builds a native-exception failure.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadAbortHandler {
    public final DownloadTaskManager downloadManager;

    public DownloadAbortHandler(DownloadTaskManager downloadTaskManager) {
        this.downloadManager = downloadTaskManager;
    }

    public final void abort(JSONObject jSONObject) throws JSONException {
        // A missing downloadTaskId becomes 0 and is passed to cancel unchanged.
        int optInt = jSONObject.optInt("downloadTaskId", 0);
        if (jSONObject.optInt("operationType", 0) == 0) {
            this.downloadManager.cancel(optInt);
            ResultPayload2 resultPayload2 = new ResultPayload2();
            resultPayload2.data.put("downloadTaskId", optInt);
            ApiResultFactory.successResult("DownloadTask.abort:ok", resultPayload2.data);
            return;
        }
        ApiResultFactory.nativeExceptionResult("DownloadTask.abort:fail", new Throwable("operationType is inValid!"));
    }
}
