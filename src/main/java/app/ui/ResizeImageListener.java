/*
 * Image-load listener that, once the final image is set, changes its view's width so the image
 * keeps its aspect ratio at the view's current height. All other load events are ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.base.ui.RemoteImageView;

public final class ResizeImageListener implements ImageLoadListener {
    public final View view;

    @Override
    public void onRelease(String str) {
    }

    public ResizeImageListener(RemoteImageView remoteImageView) {
        this.view = remoteImageView;
    }

    @Override
    public void onIntermediateImageFailed(String str, Throwable th) {
    }

    @Override
    public void onIntermediateImageSet(Object obj, String str) {
    }

    @Override
    public void onLoadFailed(String str, Throwable th) {
    }

    @Override
    public void onProgress(Object obj, String str) {
    }

    @Override
    public void onImageSet(String str, Object obj, Animatable animatable) {
        LoadedImageInfo imageInfo = (LoadedImageInfo) obj;
        // A null image info leaves the layout unchanged.
        if (imageInfo != null) {
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            // Keep the view's height and scale its width to the image's aspect ratio.
            int width = (int) (((float) imageInfo.getWidth()) * (((float) layoutParams.height) / ((float) imageInfo.getHeight())));
            // Example: a 400x200 image in a view 100 pixels tall gives 400 * (100 / 200) = 200.
            // The layout params are applied again only when that differs from the current width,
            // which avoids needless relayouts.
            if (width != layoutParams.width) {
                layoutParams.width = width;
                ViewUtils.applyLayoutParams(this.view, layoutParams);
            }
        }
    }
}
