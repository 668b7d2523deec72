/*
 * Given as the last handler of the combined post in QueryScenesRequestTask; logs the same
 * onComplete line as OuterScenesCompletion and calls tt0 on the live feed service.
 */
package app.ui;

import com.bytedance.android.feed.api.ILiveFeedApiService;

import X._0Gu4;

public final class QueryScenesCompletion implements _0Gu4 {
    public static final QueryScenesCompletion instance = new QueryScenesCompletion();

    @Override
    public final void run() {
        Logger.info("StrategySDKManagerV2", "loadOuterScenes: onComplete");
        ServiceLocator.getService(ILiveFeedApiService.class).tt0();
    }
}
