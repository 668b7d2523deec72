/*
 * Zoom listener that only stores the latest zoom ratio on the photo-taking activity; idle and
 * zoom-start events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity;

import java.util.List;

public final class EcTakePhotoZoomListener implements ZoomListener2 {
    public final EcTakePhotoActivity activity;

    public EcTakePhotoZoomListener(EcTakePhotoActivity ecTakePhotoActivity) {
        this.activity = ecTakePhotoActivity;
    }

    @Override
    public final void onPreviewIdle() {
    }

    @Override
    public final void onZoomStart(float f, int i, boolean z) {
    }

    @Override
    public final void onZoom(int i, boolean z, boolean z2, float f, List<Integer> list) {
        // Only the float argument is kept; the other arguments are dropped.
        this.activity.zoomRatio = f;
    }
}
