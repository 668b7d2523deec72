/*
 * Scroll listener that MediaTypeNavigatorLayoutListener installs on the scene's media-type
 * navigator; it reports the live-recordings tab entrance once the tab scrolls into view, then
 * detaches itself.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

public final class LiveRecordingsScrollListener implements View.OnScrollChangeListener {
    public final MvChoosePhotoScene scene;

    public LiveRecordingsScrollListener(MvChoosePhotoScene mvChoosePhotoScene) {
        this.scene = mvChoosePhotoScene;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        // When the entrance is already reported, this listener only removes itself.
        if (this.scene.liveRecordingsEntranceShowReported) {
            View view2 = this.scene.mediaTypeNavigator;
            if (view2 != null) {
                view2.setOnScrollChangeListener(null);
            }
        } else if (this.scene.isLiveRecordingsTabVisible()) {
            // The flag is set before reporting, so later scroll events cannot report the entrance
            // a second time.
            this.scene.liveRecordingsEntranceShowReported = true;
            View view3 = this.scene.mediaTypeNavigator;
            if (view3 != null) {
                view3.setOnScrollChangeListener(null);
            }
            this.scene.mobLiveRecordingsTabEntranceShow();
        }
    }
}
