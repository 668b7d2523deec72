/*
 * Failure handler for a Gecko Lottie asset load. It resets the shared loading flag and logs a
 * failure entry containing the asset path, start time and error object.
 */
package app.ui;

/**
 * Lottie asset failure callback that handles Gecko platform.
 */
public final class GeckoLottieAssetFailCallback<T> implements ResultCallback61 {

    public final BooleanHolder isLoading;
    public final String assetPath;
    public final long requestStartTime;

    public GeckoLottieAssetFailCallback(BooleanHolder booleanHolder, String assetPath, long requestStartTime) {
        this.isLoading = booleanHolder; this.assetPath = assetPath; this.requestStartTime = requestStartTime;
    }

    @Override
    public final void onResult(Object obj) {
        // Clearing the shared holder marks the load as no longer in progress for whoever shares
        // this flag.
        this.isLoading.element = false;
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("loadGeckoLottieZipUrl fail,assetPath:").append(assetPath).append(",e:").append(obj));
        int level = LottieLogger.level;
        LottieLogger.logEvent(assetPath, requestStartTime, false, message);
    }
}
