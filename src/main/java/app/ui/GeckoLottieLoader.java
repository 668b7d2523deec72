/*
 * Singleton loader service that forwards lottie requests to ImageLoader9.loadLottie, wrapping any
 * supplied finish callback in a LottieLoadListener7.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.ILiveGeckoLoaderService;

public final class GeckoLottieLoader implements ILiveGeckoLoaderService {
    public static final GeckoLottieLoader INSTANCE = new GeckoLottieLoader();

    @Override
    public final void loadGeckoLottie(LiveLottieView lottieView, String channel, String accessKey, boolean forceUpdate, FinishCallback7 callback) {
        // A null callback is passed on as a null listener, so no wrapper object is built.
        if (callback != null) {
            ImageLoader9.loadLottie(lottieView, channel, accessKey, forceUpdate, new LottieLoadListener7(callback, 0));
        } else {
            ImageLoader9.loadLottie(lottieView, channel, accessKey, forceUpdate, null);
        }
    }
}
