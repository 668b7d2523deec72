/*
 * Page source for a mix's video list. onRefresh and onLoadMore both call MixFeedApi.getMixVideos2
 * with the view model's mixId and the current user's ids, then chain through LJJZZI, LJJJLIIL and
 * LJJLJ. LJJLJ gets a ViewerMixConsumer and a LambdaConsumer, both holding the continuation the
 * caller passed. Refresh sends 0 as the third argument and 1 as the fourth; load-more sends the
 * caller's value and 3. Page sizes come from MixFeedParamsA for refreshes and MixFeedParamsB for
 * loads.
 */
package app.ui;

import Y.ViewerMixConsumer;
import Y.LambdaConsumer;

import com.ss.android.ugc.aweme.mix.api.MixFeedApi;
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosManageViewModel;
import com.ss.android.ugc.aweme.profile.model.User;

public final class MixVideosRefresher extends BasePageSource {
    /**
     * Supplies mixId for every request and is handed to each ViewerMixConsumer.
     */
    public final MixVideosManageViewModel viewModel;

    public MixVideosRefresher(MixVideosManageViewModel mixVideosManageViewModel, ListConfig listConfig) {
        super(listConfig);
        this.viewModel = mixVideosManageViewModel;
    }

    @Override
    public final void onLoadMore(_03KS continuation, Object obj) {
        // obj must be a Number, else the cast throws ClassCastException; its long value is sent
        // where onRefresh sends 0.
        long longValue = ((Number) obj).longValue();
        MixVideosManageViewModel mixVideosManageViewModel = this.viewModel;
        // A missing user is sent as empty ids.
        User curUser = ((AccountUserServiceImpl)ServiceLocator.getAccountService()).getCurUser();
        int pageSize = MixFeedParamsB.getPageSize();
        // A new ValueBox per request, given only to this request's ViewerMixConsumer.
        ValueBox valueBox = new ValueBox();
        MixFeedApi mixFeedApi2 = MixFeedApiHolder.get();
        String str = mixVideosManageViewModel.mixId;
        // The consumers get 4 and 92 where onRefresh gives 5 and 93; a present user whose getUid
        // or getSecUid returns null passes that null, where onRefresh sends an empty string.
        mixFeedApi2.getMixVideos2(str, "", longValue, 3, curUser != null ? curUser.getUid() : "", curUser != null ? curUser.getSecUid() : "", false, pageSize, 1, null, null).LJJZZI(_0spi.LIZ()).LJJJLIIL(MainScheduler.get()).LJJLJ(new ViewerMixConsumer(mixVideosManageViewModel, valueBox, continuation, 4), new LambdaConsumer(continuation, 92));
    }

    @Override
    public final void onRefresh(_03KS continuation) {
        MixVideosManageViewModel mixVideosManageViewModel = this.viewModel;
        User curUser = ((AccountUserServiceImpl)ServiceLocator.getAccountService()).getCurUser();
        // Refresh page size comes from MixFeedParamsA, load-more from MixFeedParamsB.
        int pageSize = MixFeedParamsA.getPageSize();
        ValueBox valueBox = new ValueBox();
        MixFeedApi mixFeedApi2 = MixFeedApiHolder.get();
        String str = mixVideosManageViewModel.mixId;
        // A missing user or missing ids are sent as empty strings
        String uid = null;
        String secUid = null;
        if (curUser != null) {
            uid = curUser.getUid();
            secUid = curUser.getSecUid();
        }
        if (uid == null) {
            uid = "";
        }
        if (secUid == null) {
            secUid = "";
        }
        // The 0L and 1 here differ from onLoadMore's caller value and 3; the consumers get 5 and
        // 93.
        mixFeedApi2.getMixVideos2(str, "", 0L, 1, uid, secUid, false, pageSize, 1, null, null).LJJZZI(_0spi.LIZ()).LJJJLIIL(MainScheduler.get()).LJJLJ(new ViewerMixConsumer(mixVideosManageViewModel, valueBox, continuation, 5), new LambdaConsumer(continuation, 93));
    }
}
