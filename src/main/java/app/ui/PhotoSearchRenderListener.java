/*
 * Render listener for the photo search controller. It ignores render start, kit creation and
 * context creation. On the first rendered frame it records status 4, render type 1 and the frame's
 * wall-clock time in the view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;

public final class PhotoSearchRenderListener implements NopKitRenderListener {
    public final PhotoSearchController2 host;

    public PhotoSearchRenderListener(PhotoSearchController2 photoSearchController2) {
        this.host = photoSearchController2;
    }

    @Override
    public final void onRenderStart() {
    }

    @Override
    public final void onPostKitCreated(KitView kitView) {
    }

    @Override
    public final void onContextCreated(HybridContext hybridContext) {
    }

    @Override
    public final void onFirstFrameRendered() {
        PhotoSearchBaseVM photoSearchBaseVM2 = this.host.viewModel;
        // Nothing is recorded once renderFinished is set or when the host has no view model.
        if (photoSearchBaseVM2 != null && !photoSearchBaseVM2.renderFinished) {
            photoSearchBaseVM2.renderStatus = 4L;
            photoSearchBaseVM2.renderType = 1;
            photoSearchBaseVM2.firstFrameTime = System.currentTimeMillis();
        }
    }
}
