package app.ui;

/**
 * Logs under the InteractCutShortWidget tag whether the animation load finished successfully.
 */
public final class LottieLoadListener3 implements LottieAnimationListener {
    @Override
    public final void onFinish(boolean success) {
        Logger20.info("InteractCutShortWidget", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("showLottie load success:").append(success)));
    }
}
