/*
 * Forwards pager page events from a PostModePhotosComponent to its photoViewModel, marking pages
 * exposed, load-started, failed, rendered or viewed by index. Each callback reads the view model
 * field anew and skips the event when it is null, so events arriving before the view model is set
 * are lost rather than queued.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;

public final class PostModePhotosPageListener implements PhotoIndexListener {
    public final PostModePhotosComponent component;

    public PostModePhotosPageListener(PostModePhotosComponent component) {
        this.component = component;
    }

    @Override
    public void onIndexChanged(int index) {
        PhotoViewModelV2 viewModel = component.photoViewModel;
        if (viewModel != null) {
            viewModel.markPageExposed(index);
        }
    }

    @Override
    public void onIndexLoadStarted(int index) {
        PhotoViewModelV2 viewModel = component.photoViewModel;
        if (viewModel != null) {
            viewModel.markPageLoadStarted(index);
        }
    }

    @Override
    public void onIndexFailed(int index) {
        PhotoViewModelV2 viewModel = component.photoViewModel;
        if (viewModel != null) {
            viewModel.markPageFailed(index);
        }
    }

    @Override
    public void onIndexRendered(int index) {
        PhotoViewModelV2 viewModel = component.photoViewModel;
        if (viewModel != null) {
            viewModel.markPageRendered(index);
        }
    }

    @Override
    public void onIndexScrolled(int index) {
        PhotoViewModelV2 viewModel = component.photoViewModel;
        if (viewModel != null) {
            viewModel.markPageViewed(index);
        }
    }

    @Override
    public void onIndexSettled(int index) {
        // Unlike the feed listeners, settling here only raises the tracked maximum; no adapter
        // refresh or current-index update happens. With maxIndex 3, settling at 1 keeps 3 and
        // settling at 5 stores 5.
        PhotoViewModelV2 viewModel = component.photoViewModel;
        if (viewModel != null) {
            ImagePlayTracker tracker = viewModel.playTracker;
            tracker.maxIndex = Math.max(tracker.maxIndex, index);
        }
    }
}
