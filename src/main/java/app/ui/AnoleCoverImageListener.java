/*
 * Reacts to load events for a cover image. Whenever an intermediate or final image arrives, it
 * passes the image info, the view, the container and the two held dimensions to the binder to fit
 * the cover. Any intermediate or final failure hides the image view instead.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import java.util.Map;

public final class AnoleCoverImageListener extends BaseImageLoadListener {
    public AnoleCoverImageListener(DraweeImageView imageView, MultiContentBinder helper, ViewGroup container, IntHolder widthRef, IntHolder heightRef) {
        this.imageView = imageView;
        this.helper = helper;
        this.container = container;
        this.widthRef = widthRef;
        this.heightRef = heightRef;
    }

    /**
     * The holders are read inside each callback rather than copied at construction, so values
     * written to them later are the ones used.
     */
    public final IntHolder widthRef;
    public final IntHolder heightRef;
    public final DraweeImageView imageView;
    public final MultiContentBinder helper;
    public final ViewGroup container;

    @Override
    public final void onIntermediateImageSet(String id, Object imageInfo, Animatable animatable, ImageRequestInfo request, Map map) {
        // The image info is cast to LoadedImageInfo; any other type throws ClassCastException.
        LoadedImageInfo info = (LoadedImageInfo) imageInfo;
        this.helper.adaptCoverSize(info, this.imageView, this.container, this.widthRef.element, this.heightRef.element);
    }

    @Override
    public final void onIntermediateImageFailed(String id, ImageRequestInfo request, Throwable throwable) {
        // Passes 8, the value of Android's View.GONE, so the hidden view takes no layout space.
        ViewUtils.setVisibility(this.imageView, 8);
    }

    @Override
    public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        LoadedImageInfo info = (LoadedImageInfo) imageInfo;
        this.helper.adaptCoverSize(info, this.imageView, this.container, this.widthRef.element, this.heightRef.element);
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        ViewUtils.setVisibility(this.imageView, 8);
    }
}
