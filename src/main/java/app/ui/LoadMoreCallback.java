/*
 * Handles each later page of the live-recordings list. A non-empty list goes to the view model
 * with the flag false, unlike the first load, which passes true. An error only logs and does not
 * show the empty view, so rows already loaded stay on screen.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.List;

public final class LoadMoreCallback implements MediaSelectCallback {
    public final LiveRecordingsPickerFragment presenter;
    public final ChooseMediaViewModel viewModel;

    public LoadMoreCallback(LiveRecordingsPickerFragment liveRecordingsPickerFragment, ChooseMediaViewModel viewModel) {
        this.presenter = liveRecordingsPickerFragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(Throwable th) {
        this.presenter.loadingRequested = false;
        AlbumLogger.log(LogChannel.MEDIA, this.presenter.logTag, "loadMore onError: ", th);
    }

    @Override
    public final void onMediaSelected(List<? extends TikTokMediaModel> list, boolean z) {
        // The loader's boolean is stored even for an empty page.
        this.presenter.ready = z;
        if (!list.isEmpty()) {
            this.viewModel.incrementalUpdateLiveRecordings(list, false);
        }
        // Clearing the flag last lets the fragment ask for the next page only after this one is
        // handled.
        this.presenter.loadingRequested = false;
    }
}
