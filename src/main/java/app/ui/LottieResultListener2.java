/*
 * Receives a loaded Lottie composition and plays it on the tab animation view for the configured
 * repeat count. It then logs event "2" for the coin bottom tab found in the touchpoint cache.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.CoinBottomTab;

public final class LottieResultListener2<T> implements ResultCallback61 {
    public final TabLottieView animView;
    public final int playTimes;
    public final CoinBottomTabPresenter controller;

    public LottieResultListener2(TabLottieView animView, int playTimes, CoinBottomTabPresenter controller) {
        this.animView = animView;
        this.playTimes = playTimes;
        this.controller = controller;
    }

    @Override
    public void onResult(Object result) {
        var composition = (LottieComposition2) result;
        // The result must be a LottieComposition2. The repeat count and composition are set before
        // playAnimation starts.
        animView.setRepeatCount(playTimes);
        animView.setComposition(composition);
        animView.playAnimation();
        // The tab is fetched from TouchpointCache under key 29 instead of being held, and nothing
        // is logged when no tab is cached.
        CoinBottomTab tab = (CoinBottomTab) TouchpointCache.getCachedTab(29, CoinBottomTab.class);
        if (tab != null) {
            CoinBottomTabPresenter.logTabEvent(tab, "2");
        }
    }
}
