/*
 * Mix search state listener for the photo search controller. onReset does nothing and
 * getHeaderHeight always returns 0. Each state update sets the host view model's render status to
 * 2, but only while rendering is not yet finished and a view model exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;

public final class PhotoSearchCallback implements MixSearchStateListener {
    public final PhotoSearchController2 host;

    public PhotoSearchCallback(PhotoSearchController2 photoSearchController2) {
        this.host = photoSearchController2;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final int getHeaderHeight(int i) {
        return 0;
    }

    @Override
    public final void onStateUpdated(SearchResultState3 searchResultState3) {
        PhotoSearchBaseVM photoSearchBaseVM2 = this.host.viewModel;
        if (photoSearchBaseVM2 != null && !photoSearchBaseVM2.renderFinished) {
            photoSearchBaseVM2.renderStatus = 2L;
        }
    }
}
