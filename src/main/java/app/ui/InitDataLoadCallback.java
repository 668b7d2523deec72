/*
 * Handles the result of the first media load for a LiveRecordingsPickerFragment. An error or an
 * empty list shows the empty view and writes a log entry; a non-empty list goes to the view model
 * with the flag true. Both paths clear loadingRequested so that another load can be requested.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.List;

public final class InitDataLoadCallback implements MediaSelectCallback {
    public final LiveRecordingsPickerFragment presenter;
    public final ChooseMediaViewModel viewModel;

    public InitDataLoadCallback(LiveRecordingsPickerFragment liveRecordingsPickerFragment, ChooseMediaViewModel viewModel) {
        this.presenter = liveRecordingsPickerFragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(Throwable th) {
        this.presenter.loadingRequested = false;
        this.presenter.showEmptyView();
        AlbumLogger.log(LogChannel.MEDIA, this.presenter.logTag, "loadInitData onError: ", th);
    }

    @Override
    public final void onMediaSelected(List<? extends TikTokMediaModel> list, boolean z) {
        // The list is assumed to be non-null here; isEmpty is called on it directly.
        if (list.isEmpty()) {
            this.presenter.showEmptyView();
            AlbumLogger.log(LogChannel.MEDIA, this.presenter.logTag, "loadInitData onPartialDataLoaded empty data.", null);
        } else {
            this.viewModel.incrementalUpdateLiveRecordings(list, true);
        }
        // The loader's boolean is stored as ready whether or not the list was empty.
        this.presenter.ready = z;
        this.presenter.loadingRequested = false;
    }
}
