/*
 * Receives the result of a bitmap load for an image landing item and shows the bitmap in the given
 * image view, cropped to that view first. A null bitmap, a load failure or an exception during
 * display resets the item's image. When the view has no width yet, the work is handed to a posted
 * runnable so that it can run after layout.
 */
package app.ui;

import Y.ViewPostRunnable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.ImageLandingItemBaseAssem;

public final class BitmapLoadCallback11 extends BitmapLoadCallback {
    public final ImageLandingItemBaseAssem<ImageDataHolder> this$0;
    public final AssemImageView $imageView;

public BitmapLoadCallback11(ImageLandingItemBaseAssem<ImageDataHolder> assem, AssemImageView imageView) {
        this.this$0 = assem;
        this.$imageView = imageView;
        super();
    }
    
    @Override
    public final void onBitmapLoaded(final Bitmap bitmap) {
        final ImageLandingItemBaseAssem<ImageDataHolder> assem = this.this$0;
        final AssemImageView imageView = this.$imageView;
        assem.getClass();
        // A success callback without a bitmap is treated like a failure.
        if (bitmap == null) {
            assem.resetImage();
            return;
        }
        try {
            final Context context = assem.getContext();
            // If the context or its resources are missing, nothing is shown and the image is not
            // reset.
            if (context != null) {
                final Resources resources = context.getResources();
                if (resources != null) {
                    // A width of zero means the view is not measured yet; the image is cleared and
                    // the bitmap and resources go to a ViewPostRunnable.
                    if (imageView.getWidth() <= 0) {
                        imageView.setImageDrawable(null);
                        HandlerHook.viewPost(imageView, new ViewPostRunnable(assem, imageView, bitmap, resources, 1));
                    }
                    else {
                        final Bitmap cropBitmap = ImageLandingItemBaseAssem.cropBitmap(bitmap, imageView);
                        imageView.setImageDrawable(new BitmapDrawable(resources, cropBitmap));
                        // Layout is given the cropped bitmap, so its size matches what is
                        // displayed.
                        assem.layoutImage(cropBitmap, imageView);
                    }
                }
            }
        }
        catch (Exception ex) {
            assem.resetImage();
        }
    }
    
    @Override
    public final void onFailed(final Throwable t) {
        this.this$0.resetImage();
    }
}
