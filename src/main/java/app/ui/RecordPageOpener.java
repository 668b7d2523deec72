/*
 * Permission callback that reports a success result tagged with the exterior record page type. It
 * then hands the stored scene, context, source and camera-cell flag to
 * EventLogger10.onPermissionGranted.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.RecordPageOptionalConfig;

public final class RecordPageOpener implements PermissionRequestCallback {
    public final ShortVideoContext shortVideoContext;
    public final Scene scene;
    public final String source;
    public final boolean withCameraCell;

    public RecordPageOpener(SceneHost6 sceneHost6, ShortVideoContext shortVideoContext, String str, boolean z) {
        this.shortVideoContext = shortVideoContext;
        this.scene = sceneHost6;
        this.source = str;
        this.withCameraCell = z;
    }

    @Override // app.ui.PermissionRequestCallback
    public final void onRequestPermissionsResult(int[] iArr, String[] strArr) {
        // iArr and strArr are not read; a missing optional config reports a null page type.
        RecordPageOptionalConfig recordPageOptionalConfig = this.shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig;
        EventReporter10.reportPermissionResult(recordPageOptionalConfig != null ? Integer.valueOf(recordPageOptionalConfig.exteriorRecordPageType) : null, ResultCode4.SUCCESS);
        EventLogger10.onPermissionGranted(this.scene, this.shortVideoContext, this.source, this.withCameraCell);
    }
}
