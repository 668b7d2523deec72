/*
 * Sizes an image view to a fixed 1170:594 aspect ratio and loads one fixed remote image into it at
 * that size; a null view is ignored.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;

public final class RecallImageBinder {
    public static final int defaultValue = 0;

    public static void bindRecallImage(SmartImageView imageView) {
        if (imageView == null) {
            return;
        }
        int screenWidth = imageView.getWidth();
        // Before layout the width is 0, so the screen width minus 32dp is used as an estimate.
        if (screenWidth == 0) {
            screenWidth = DensityUtils5.getScreenWidth(imageView.getContext()) - DensityUtils5.dpToPx(32.0f);
        }
        // Integer math rounds down: a width of 1000px gives a height of 507px.
        int i2 = (screenWidth * 594) / 1170;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = i2;
        layoutParams.width = screenWidth;
        ViewUtils2.setLayoutParams(imageView, layoutParams);
        ImageRequest5 imageRequestCreateFromUrl = ImageRequestFactory.createFromUrl("https://images.example/obj/media-obj/on_this_day_recall_local_android.webp");
        // The request is decoded at exactly the computed view size, so the bitmap matches the box
        // it is shown in.
        imageRequestCreateFromUrl.overrideWidth = screenWidth;
        imageRequestCreateFromUrl.overrideHeight = i2;
        imageRequestCreateFromUrl.scaleType = ScaleType2.CENTER_INSIDE;
        imageRequestCreateFromUrl.target = imageView;
        ViewUtils2.loadInto(imageRequestCreateFromUrl);
    }
}
