/*
 * Permission callback that reports an album-open event and then opens the album on the host,
 * forwarding the fromAlbum flag stored at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.RecordPageOptionalConfig;

public final class AlbumOpenPermissionListener implements PermissionRequestCallback {
    public final ActivityComponent host;
    public final boolean fromAlbum;

    @Override
    public final void onRequestPermissionsResult(int[] iArr, String[] strArr) {
        Integer valueOf;
        // The exterior record-page type is reported only when the initial model has a record-page
        // config; otherwise null is sent.
        RecordPageOptionalConfig recordPageOptionalConfig = this.host.getShortVideoContext().creativeModel.initialModel.recordPageOptionalConfig;
        if (recordPageOptionalConfig != null) {
            valueOf = Integer.valueOf(recordPageOptionalConfig.exteriorRecordPageType);
        } else {
            valueOf = null;
        }
        // Reports SUCCESS without looking at the grant or permission arrays.
        EventReporter.reportAlbumOpen(valueOf, ResultCode.SUCCESS);
        host.openAlbum(fromAlbum);
    }

    public AlbumOpenPermissionListener(ActivityComponent activityComponent, boolean z) {
        this.host = activityComponent;
        this.fromAlbum = z;
    }
}
