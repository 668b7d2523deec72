/*
 * Reacts to scale gestures on post-mode photos. When a scale ends, it disables page swiping and
 * forwards the scale and user flag to the photo view model. A reset signals the carousel end and
 * turns swiping back on. Float components are skipped in both cases, and plain scale changes are
 * ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosFloatComponent;

public final class PostModePhotoListener implements ScaleCallback2 {
    public final PostModePhotosComponent component;

    public PostModePhotoListener(PostModePhotosComponent postModePhotosComponent) {
        this.component = postModePhotosComponent;
    }

    @Override
    public final void onScaleChanged(float scale, boolean fromUser) {
    }

    @Override
    public final void onScaleEnd(float scale, boolean fromUser) {
        PostModePhotosComponent postModePhotosComponent = this.component;
        // getClass() is called here only for its null check: a null component throws at this
        // point.
        postModePhotosComponent.getClass();
        if (postModePhotosComponent instanceof PostModePhotosFloatComponent) {
            return;
        }
        // Swiping stays off from here until onScaleReset sets it back to TRUE.
        this.component.hostContext.pageState.swipeEnabled.setValue(Boolean.FALSE);
        this.component.photoViewModel.updateSpeedState(fromUser, Float.valueOf(scale));
    }

    @Override
    public final void onScaleReset() {
        PostModePhotosComponent postModePhotosComponent = this.component;
        // The carousel end is signalled before swiping is re-enabled; float components again leave
        // both untouched.
        postModePhotosComponent.getClass();
        if (postModePhotosComponent instanceof PostModePhotosFloatComponent) {
            return;
        }
        this.component.photoViewModel.showCarouselEnd();
        this.component.hostContext.pageState.swipeEnabled.setValue(Boolean.TRUE);
    }
}
