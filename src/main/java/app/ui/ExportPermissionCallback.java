/*
 * Permission result handler that works out whether every requested permission was granted and
 * reports that outcome, with the stored edit model and session, through EditModelReporter; nothing
 * is reported when the model is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class ExportPermissionCallback implements PermissionRequestCallback {
    public final VideoPublishEditModel model;
    public final EditorSession session;

    public ExportPermissionCallback(VideoPublishEditModel videoPublishEditModel, EditorSession editorSession) {
        this.model = videoPublishEditModel;
        this.session = editorSession;
    }

    @Override
    public final void onRequestPermissionsResult(int[] grantResults, String[] permissions) {
        // Granted only when there is at least one result and every result is 0
        boolean areAllGranted = false;
        if (grantResults != null && grantResults.length != 0) {
            areAllGranted = true;
            // For example {0, -1} stops at -1 and reports false, and an empty or null array also
            // reports false.
            for (int result : grantResults) {
                if (result != 0) {
                    areAllGranted = false;
                    break;
                }
            }
        }
        VideoPublishEditModel videoPublishEditModel = this.model;
        if (videoPublishEditModel != null) {
            EditModelReporter.reportPermission(videoPublishEditModel, this.session, false, areAllGranted);
        }
    }
}
