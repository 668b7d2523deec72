/*
 * Image loader for one photo-mode slide that submits requests to its draweeView, with a
 * PhotoLoadListener as the callback. submitRequest clears isFinished so the listener can report
 * the size for the new request, then lets sizeCallback adjust the request. It chooses async or
 * sync loading from the PhotoModeOptHelper config and, under an AB flag, suppresses visibility
 * changes. reset undoes that suppression and detaches the display listener.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;

public final class PhotoModeController2 extends PhotoModeImageLoader {

    public final PhotoSizeCallback2 sizeCallback;
    public final boolean suppressVisibilityChange;
    public final PhotoLoadListener imageListener;

    public PhotoModeController2(VideoItemHost videoItemHost,
                                SlideImageCallback slideImageCallback, View view,
                                PhotoSizeCallback2 sizeCallback, boolean suppressVisibilityChange, boolean loaderFlag,
                                BooleanCheck2 booleanCheck) {
        super(videoItemHost, slideImageCallback, view, loaderFlag, booleanCheck);
        this.sizeCallback = sizeCallback;
        this.suppressVisibilityChange = suppressVisibilityChange;
        // The listener keeps this controller and reads its fields, such as position, placeholder
        // and isFinished, on every callback.
        this.imageListener = new PhotoLoadListener(this, videoItemHost);
    }

    @Override
    public void onPrepare() {}

    @Override
    public void submitRequest(ImageRequest5 request) {
        // Must be cleared before loading so the listener treats the next resolved size as the
        // first one.
        isFinished = false;
        sizeCallback.onRequestBuilt(request);

        if (suppressVisibilityChange && AbTestFlags2.isEnabled()) {
            draweeView.setSuppressVisibilityChange(true);
        }

        request.target = draweeView;
        request.retryCount = 0;
        // Async loading needs both the overall enable flag and the async flag; otherwise the
        // request loads synchronously.
        if (PhotoModeOptHelper.getConfig().getEnable() && PhotoModeOptHelper.getConfig().getEnableImageLoaderAsync()) {
            request.loadAsyncSafelyWithCallback(imageListener);
        } else {
            request.loadSafelyWithCallback(imageListener);
        }

        if (suppressVisibilityChange && AbTestFlags2.isEnabled()) {
            Drawable drawable = draweeView.getDrawable();
            if (drawable != null) {
                drawable.setVisible(true, false);
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Clears the suppression turned on in submitRequest before the view is reused.
        draweeView.setSuppressVisibilityChange(false);
        SmartImageView siv = draweeView;
        if (siv != null) {
            siv.setImageDisplayListener(null);
        }
    }
}
