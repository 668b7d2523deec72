/*
 * Paging loader for the current user's mix list. Refresh requests cursor 0 with both the user id
 * and secure user id; load-more takes the previous page response and, only when it reports more
 * pages, requests its cursor with an empty secure id. Both requests run on IO and report on the
 * main thread, with a dispatching consumer bound to the view model and callback as the first
 * handler and a callback-bound lambda consumer as the second.
 */
package app.ui;

import Y.DispatchingConsumer;
import Y.LambdaConsumer;

import com.ss.android.ugc.aweme.mix.addfeed.viewmodel.GetMixListViewModel;
import com.ss.android.ugc.aweme.mix.api.MixFeedApi;
import com.ss.android.ugc.aweme.mix.model.MixListResponse;

public final class MixListLoader extends PagingLoader {
    public final GetMixListViewModel viewModel;

    public MixListLoader(GetMixListViewModel getMixListViewModel, LoaderConfig config) {
        super(config);
        this.viewModel = getMixListViewModel;
    }

    @Override // app.ui.PagingLoader
    public final void onRefresh(LoadCallback callback) {
        // ensureInit runs before each accountService access so the field is set.
        AccountProxy.ensureInit();
        String curUserId = AccountProxy.accountService.userService().getCurUserId();
        AccountProxy.ensureInit();
        String curSecUserId = AccountProxy.accountService.userService().getCurSecUserId();
        MixFeedApi.INSTANCE.getClass();
        MixFeedApiHolder.get().getUserMixList(curUserId, 0L, curSecUserId, false, null).subscribeOnScheduler(IoSchedulerProvider.io()).observeOnScheduler(MainSchedulerProvider.mainThread()).subscribeWithCallbacks(new DispatchingConsumer(this.viewModel, callback, 5), new LambdaConsumer(callback, 31));
    }

    @Override // app.ui.PagingLoader
    public final void onLoadMore(LoadCallback callback, Object obj) {
        AccountProxy.ensureInit();
        String curUserId = AccountProxy.accountService.userService().getCurUserId();
        // With no more pages nothing is requested and the callback is not called.
        if (((MixListResponse) obj).getHasMore()) {
            MixFeedApi.INSTANCE.getClass();
            MixFeedApiHolder.get().getUserMixList(curUserId, ((MixListResponse) obj).getCursor(), "", false, null).subscribeOnScheduler(IoSchedulerProvider.io()).observeOnScheduler(MainSchedulerProvider.mainThread()).subscribeWithCallbacks(new DispatchingConsumer(this.viewModel, callback, 4), new LambdaConsumer(callback, 30));
        }
    }
}
