/*
 * On each event, puts the component's view model into the paused state. Nothing happens while the
 * view model is still null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;

public final class PostModeRefreshCallback implements SimpleCallback {
    public final PostModePhotosComponent component;

    public PostModeRefreshCallback(PostModePhotosComponent postModePhotosComponent) {
        this.component = postModePhotosComponent;
    }

    @Override
    public final void onEvent() {
        PhotoViewModelV2 photoViewModelV2 = this.component.viewModel;
        if (photoViewModelV2 != null) {
            // Always passes true; this callback never clears the paused state.
            photoViewModelV2.setPausedState(true);
        }
    }
}
