/*
 * Page source for a profile viewer list that fetches pages of 20 through an Rx API call and hands
 * results to the paging continuation through a pair of subscriber callbacks. Refresh first posts
 * loading and refresh states and marks the user as refreshing, then requests from an empty cursor.
 * Load-more clears the refreshing mark and requests from the cursor it was given. Each
 * subscription is added to the view model's disposables container.
 */
package app.ui;

import Y.AfS145S0200000_12;

import com.ss.android.ugc.profile.business.ci.viewer.api.ProfileViewerApiService;
import com.ss.android.ugc.profile.business.ci.viewer.viewmodel.ProfileViewerViewModel;

public final class ProfileViewerLoadController extends BasePageSource {

    public final ProfileViewerViewModel viewModel;

    public ProfileViewerLoadController(
            ProfileViewerViewModel viewModel,
            ListConfig3 config
    ) {
        super(config);
        this.viewModel = viewModel;
    }

    @Override
    public void onLoadMore(Continuation continuation, final Object cursor) {
        // This list pages by string cursor, so a non-String cursor fails this cast.
        String cursorString = (String) cursor;
        viewModel.setRefreshing(viewModel.userId, false);

        ProfileViewerViewModel viewModel2 = viewModel;
        // Load-more observes on the main scheduler, so its callbacks run there. Refresh sets no
        // observer scheduler.
        Disposable disposable = ProfileViewerApiService.INSTANCE.fetchViewerList(viewModel2.userId, 20, cursorString)
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.get())
                .subscribe(new AfS145S0200000_12(continuation, viewModel2, 26),
                        new AfS145S0200000_12(continuation, viewModel2, 27)
                );

        viewModel.disposables.addDisposable(disposable);
    }

    @Override
    public void onRefresh(Continuation continuation) {
        viewModel.loadState().postValue(new ProfileViewerLoadingState(0));
        viewModel.listState.postValue(new ViewerListRefreshState());
        viewModel.setRefreshing(viewModel.userId, true);

        ProfileViewerViewModel viewModel2 = viewModel;
        // Refresh always starts from an empty cursor, unlike load-more, which passes the caller's
        // cursor.
        final Disposable disposable = ProfileViewerApiService.INSTANCE.fetchViewerList(viewModel2.userId, 20, "").subscribeOn(IoScheduler2.get())
                .subscribe(new AfS145S0200000_12(continuation, viewModel2, 28),
                        new AfS145S0200000_12(continuation, viewModel2, 29)
                );

        viewModel.disposables.addDisposable(disposable);
    }
}
