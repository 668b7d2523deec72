/*
 * Scales a view so content of a given size fits within maximum bounds without distortion, then
 * writes the result into the view's margin layout params through ViewUtils5.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class AspectFitHelper {
    public static final int DEFAULT_VALUE = 0;

    // Resizes the view so the source aspect ratio fits inside the given bounds.
    public static void fitToAspectRatio(View view, VideoSize3 srcSize, VideoSize3 maxSize) {
        if (view == null) {
            return;
        }
        int imageWidth = srcSize.width;
        int imageHeight = srcSize.height;
        int targetWidth = maxSize.width;
        int targetHeight = maxSize.height;
        // Whichever ratio is wider decides which bound to keep; for example, 1920x1080 into
        // 1000x1000 keeps width 1000 and sets height to 1000*1080/1920 = 562.
        if (((double) imageWidth / imageHeight) > ((double) targetWidth / targetHeight)) {
            targetHeight = (int) ((double) targetWidth * imageHeight / imageWidth);
        } else {
            targetWidth = (int) ((double) targetHeight * imageWidth / imageHeight);
        }
        VideoSize3 resizedSize = new VideoSize3(targetWidth, targetHeight);
        int fillWidth = resizedSize.width;
        int fillHeight = resizedSize.height;
        ViewGroup.MarginLayoutParams viewLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Leaves the view untouched when both dimensions already match, so no layout params are
        // applied again.
        if (viewLayoutParams.width == fillWidth) {
            if (viewLayoutParams.height == fillHeight) {
                return;
            }
        }
        viewLayoutParams.width = fillWidth;
        viewLayoutParams.height = fillHeight;
        ViewUtils5.applyLayoutParams(view, viewLayoutParams);
    }
}
