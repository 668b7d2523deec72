/*
 * Runnable that installs a bitmap for an asset id on the view. It does so at once if the view
 * already has a composition; otherwise it registers an ImageAssetLoadedListener that applies the
 * bitmap when a composition arrives. CircleBitmapSubscriber posts it to the view.
 */
package app.ui;

import android.graphics.Bitmap;

public final class ImageAssetUpdateTask implements Runnable {
    public final LottieAnimationView lottieView;
    public final String assetId;
    public final Bitmap bitmap;

    public ImageAssetUpdateTask(LottieAnimationView lottieView, String assetId, Bitmap bitmap) {
        this.lottieView = lottieView;
        this.assetId = assetId;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PcsOnboardingShowcaseAssem@78a3.replaceImageAssetWithFresco$1$onNewResultImpl$1");

        try {
            // With no composition loaded yet, the listener defers the same update instead of
            // applying it now.
            if (lottieView.getComposition() != null) {
                lottieView.updateBitmap(assetId, bitmap);
            } else {
                lottieView.addLottieOnCompositionLoadedListener(
                        new ImageAssetLoadedListener(lottieView, assetId, bitmap)
                );
            }
        } catch (Throwable e) {
            // Errors are rethrown unless CrashGuard.shouldSwallow accepts them, in which case run
            // carries on.
            if (!CrashGuard.shouldSwallow(e)) {
                throw e;
            }
        }

        TraceLogger.end("PcsOnboardingShowcaseAssem@78a3.replaceImageAssetWithFresco$1$onNewResultImpl$1");
    }
}
