/*
 * Logs the outcome of an active ALog upload at info level under the APPLOG module.
 * CustomApplogTrackEventObserver passes the shared INSTANCE as the upload's result callback.
 */
package app.ui;

import org.json.JSONObject;

/**
 * Logs the result of an ALog upload.
 */
public final class ALogUploadCallback implements AlogActiveUploadCallback {
    private static final String TAG = "CustomApplogTrackEventObserver";
    public static final ALogUploadCallback INSTANCE = new ALogUploadCallback();

    @Override
    public final void onUploadResult(JSONObject res, boolean success) {
        String msg;
        if (success) {
            msg = "ALogUpload:SUCCESS";
        } else {
            // The result JSON is read only on failure; e.g. a "code" of 3 logs "ALogUpload:
            // FAILED: code=3".
            Object code = res.opt("code");
            msg = "ALogUpload: FAILED: code=" + (code == null ? "Missing" : code);
        }
        AppLogger.info(LogModule.APPLOG, TAG, msg);
    }

}
