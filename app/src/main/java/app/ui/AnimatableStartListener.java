package app.ui;

import android.graphics.drawable.Animatable;

/**
 * Starts the animation once the final image is set.
 */
public final class AnimatableStartListener extends ImageLoadListener35 {

    @Override
    public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // A null animatable is ignored, so only animated results are started.
        if (animatable != null) {
            animatable.start();
        }
    }
}
