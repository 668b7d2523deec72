/*
 * Layout-change listener that, on the first layout change it receives, makes the controller update
 * its header layout and then refresh its thumbnails, and then unregisters itself.
 */
package app.ui;

import android.view.View;

public final class OneShotLayoutListener implements View.OnLayoutChangeListener {
    public final ThumbnailHeaderController scene;
    public final View targetView;

    public OneShotLayoutListener(ThumbnailHeaderController thumbnailHeaderController, View view) {
        this.scene = thumbnailHeaderController;
        this.targetView = view;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.scene.updateHeaderLayout();
        this.scene.refreshThumbnails();
        // Removal goes through targetView, so that must be the view this listener was added to;
        // otherwise the listener stays registered and fires again.
        this.targetView.removeOnLayoutChangeListener(this);
    }
}
