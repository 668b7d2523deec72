package app.ui;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;

public final class ImageAspectRatioListener extends BaseControllerListener {
    public final View view;

    public ImageAspectRatioListener(LiveImageView imageView) {
        this.view = imageView;
    }

    @Override
    public final void onFinalImageSet(String id, Object info, Animatable animatable) {
        ImageInfo9 imageInfo = (ImageInfo9) info;
        if (imageInfo != null) {
            int imageWidth = imageInfo.getWidth();
            int imageHeight = imageInfo.getHeight();
            // A zero or negative height would divide by zero below, so the view is left unchanged.
            if (imageHeight <= 0) {
                return;
            }
            View view = this.view;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Keeps the view height and scales the width to the image ratio. For example, height
            // 40 with a 300×100 image gives width 120. Integer division truncates.
            layoutParams.width = (layoutParams.height * imageWidth) / imageHeight;
            ViewUtils5.updateLayoutParams(view, layoutParams);

        }
    }
}
