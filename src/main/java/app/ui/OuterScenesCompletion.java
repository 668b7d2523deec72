/*
 * Handed as the last callback of the scene-21 strategy post in OuterScenesRequestTask; logs an
 * onComplete line and calls tt0 on the live feed service.
 */
package app.ui;

import com.bytedance.android.feed.api.ILiveFeedApiService;

import X._0Gu4;

public final class OuterScenesCompletion implements _0Gu4 {
    public static final OuterScenesCompletion instance = new OuterScenesCompletion();

    @Override
    public final void run() {
        Logger.info("StrategySDKManagerV2", "loadOuterScenes: onComplete");
        ServiceLocator.getService(ILiveFeedApiService.class).tt0();
    }
}
