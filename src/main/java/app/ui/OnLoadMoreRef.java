/*
 * Bound function reference that fetches the next page of creator videos for a
 * ManageSeriesViewModel. It fetches only when the state's page status reports more pages and a
 * cursor is set. The request passes the cursor and the id of the last loaded video. Results are
 * observed on the main scheduler and handled by dispatchers built around the view model.
 */
package app.ui;

import Y.ConsumerDispatcher4;

import com.ss.android.ugc.aweme.model.ManagementPagePaidVideo;
import com.ss.android.ugc.aweme.series.manage.viewmodel.ManageSeriesViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnLoadMoreRef extends FunctionReferenceBase implements Function0 {
    public OnLoadMoreRef(ManageSeriesViewModel viewModel) {
        super(0, viewModel, ManageSeriesViewModel.class, "onLoadMore", "onLoadMore$creator_monetization_release()V", 0);
    }

    @Override
    public final Object invoke() {
        ManageSeriesViewModel viewModel = (ManageSeriesViewModel) this.receiver;
        // When hasNext is false nothing is requested, so repeated calls at the end of the list do
        // nothing.
        if (((ManageSeriesState) viewModel.getState()).pageStatus.hasNext) {
            String lastVideoId = null;
            List<ManagementPagePaidVideo> videos = ((ManageSeriesState) viewModel.getState()).videos;
            if (videos != null) {
                // The id comes from the last list entry; an empty or null list passes null.
                ManagementPagePaidVideo firstVideo = videos.isEmpty() ? null : videos.get(videos.size() - 1);
                if (firstVideo != null) {
                    lastVideoId = firstVideo.id;
                }
            }
            String cursor = ((ManageSeriesState) viewModel.getState()).cursor;
            // A null cursor skips the request even when hasNext is true.
            if (cursor != null) {
                // The subscription is handed to disposeOnClear rather than kept here. The fetch
                // runs on the IO scheduler, and its success and error callbacks run on the main
                // scheduler.
                viewModel.disposeOnClear(viewModel.getPaidContentService().fetchCreatorVideos(cursor, lastVideoId).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).doOnSuccess(new ConsumerDispatcher4(viewModel, 174)).subscribe(new ConsumerDispatcher4(viewModel, 176), new ConsumerDispatcher4(viewModel, 162)));
            }
        }
        return Unit.INSTANCE;
    }
}
