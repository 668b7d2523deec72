/*
 * One-shot layout listener for the media-type navigator. After the first layout it unregisters
 * itself. If the live-recordings tab is already visible it reports the entrance right away;
 * otherwise it installs LiveRecordingsScrollListener to report it on a later scroll.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

public final class MediaTypeNavigatorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MvChoosePhotoScene scene;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.scene.mediaTypeNavigator;
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Removing the listener from both the observer and the perf helper keeps this
                // callback from running on later layouts; this happens only when the navigator and
                // its observer exist.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                PerfUtilsKt.unregisterObserver(viewTreeObserver, this, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        if (this.scene.isLiveRecordingsTabVisible()) {
            this.scene.liveRecordingsEntranceShowReported = true;
            this.scene.mobLiveRecordingsTabEntranceShow();
            return;
        }
        MvChoosePhotoScene mvChoosePhotoScene = this.scene;
        View view2 = mvChoosePhotoScene.mediaTypeNavigator;
        if (view2 != null) {
            view2.setOnScrollChangeListener(new LiveRecordingsScrollListener(mvChoosePhotoScene));
        }
    }

    public MediaTypeNavigatorLayoutListener(MvChoosePhotoScene mvChoosePhotoScene) {
        this.scene = mvChoosePhotoScene;
    }
}
