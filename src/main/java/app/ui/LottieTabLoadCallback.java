/*
 * Reacts to the coin bottom tab's Lottie load. On failure it resets the tab icon and logs a bubble
 * event with the URL and error. On success it records the URL on the presenter, shows the
 * animation view in place of the static icon, and requests the cached composition. Playback is
 * then handed to LottieResultListener2 and failures to LottieFailureListener.
 */
package app.ui;

import android.widget.ImageView;

import com.bytedance.touchpoint.api.model.CoinBottomTab;

public final class LottieTabLoadCallback implements LottieLoadListener5 {
    public final CoinBottomTabPresenter controller;
    public final CoinBottomTab bottomTab;
    public final TabLottieView animView;

    public LottieTabLoadCallback(CoinBottomTabPresenter controller, CoinBottomTab bottomTab, TabLottieView animView) {
        this.controller = controller;
        this.bottomTab = bottomTab;
        this.animView = animView;
    }

    @Override
    public void onFailure(Throwable e) {
        controller.resetTabIcon();
        Integer position = bottomTab.position;
        String message = e.getMessage();
        // A null position becomes -1 and a null message becomes empty, so the detail reads
        // lottieUrl_ followed by the message.
        BubbleHelper.logEvent(0, bottomTab.type, position != null ? position.intValue() : -1, 1, StringBuilderUtils.build(StringBuilderUtils.obtain().append(bottomTab.lottieUrl).append('_').append(message == null ? "" : message)));
    }

    @Override
    public void onSuccess(int animTimeS) {
        // Saves this URL as the presenter's last Lottie URL before anything is shown.
        controller.lastLottieUrl = bottomTab.lottieUrl;
        // 0 and 8 are Android's VISIBLE and GONE, so the animation view takes the place of the
        // icon.
        ViewUtils.setVisibility(0, animView);
        ImageView tabIcon = controller.tabItemView.getTabIcon();
        if (tabIcon != null) {
            ViewUtils.applyVisibility(8, tabIcon);
        }

        // Looks up the file under the coin_bottom_tab_lottie key using the tab's MD5 and name,
        // then builds a composition task from it.
        CachedLottieResource resource = ((LottieResourceCache)controller.lottieResourceLoader.getValue()).load("coin_bottom_tab_lottie", bottomTab.lottieMd5, bottomTab.lottieName);
        LottieLoadTask<LottieComposition2> task = LottieTaskFactory.fromCache(resource, bottomTab.lottieName);
        task.addListener(new LottieResultListener2<>(animView, bottomTab.playTimes, controller));
        // Composition failures go to LottieFailureListener with code 3.
        task.addFailureListener(new LottieFailureListener(controller, 3));
    }
}
