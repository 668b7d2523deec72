/*
 * Callback that pushes a stored bitmap into the Lottie view under a stored asset id once a
 * composition result arrives; ImageAssetUpdateTask registers it when the view has no composition
 * yet.
 */
package app.ui;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieAnimationView;

import android.graphics.Bitmap;

public final class ImageAssetLoadedListener implements ResultListener11 {
    public final LottieAnimationView lottieView;
    public final String assetId;
    public final Bitmap bitmap;

    public ImageAssetLoadedListener(LottieAnimationView lottieView, String assetId, Bitmap bitmap) {
        this.lottieView = lottieView;
        this.assetId = assetId;
        this.bitmap = bitmap;
    }

    @Override
    public void onResult2(LottieComposition composition) {
        // The delivered composition is ignored; only the view, id and bitmap captured at
        // construction are used.
        lottieView.updateBitmap(assetId, bitmap);
    }
}
