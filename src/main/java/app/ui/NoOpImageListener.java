/*
 * Image controller listener whose four overridden callbacks do nothing, for callers that need a
 * listener object but ignore final images, intermediate failures and load failures.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import java.util.Map;

public final class NoOpImageListener extends BaseControllerListener {
    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {}

    @Override
    public void onFailure(String id, ImageRequest extras, Throwable throwable) {}

    @Override
    public void onFinalImageSetDetailed(
            String id,
            Object imageInfo,
            Animatable animatable,
            ImageRequest extras,
            Map extraData) {}

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {}
}
