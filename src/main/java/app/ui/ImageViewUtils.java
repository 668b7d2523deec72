/*
 * Two static helpers for a SmartImageView. loadImage requests either the given URL or a bundled
 * wallet icon into the view. styleCircleIcon resizes the view to 30 dp and gives it a round themed
 * background with 8 dp padding. Both return at once on a null view, and styleCircleIcon also
 * returns at once on a null context.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ImageViewUtils {

    public static final int DEFAULT_INT = 0;

    public static void loadImage(SmartImageView smartImageView, String url) {
        if (smartImageView == null) {
            return;
        }
        boolean z = false;
        // A null or empty url falls back to R.raw.icon_wallet; for example, url "" loads the icon
        // rather than an empty request.
        if (url == null || url.length() == 0) {
            z = true;
        }
        if (z) {
            ImageLoader11 imageLoader = ImageLoader11.INSTANCE;
            Integer valueOf = Integer.valueOf((int) R.raw.icon_wallet);
            imageLoader.getClass();
            LightenImageRequestBuilder load = ImageLoader11.create(valueOf);
            // The view is set as the target before the builder is handed to
            // ViewUtils5.submitRequest; the URL branch below does the same.
            load.target = smartImageView;
            ViewUtils5.submitRequest(load);
            return;
        }
        ImageLoader11 imageLoader2 = ImageLoader11.INSTANCE;
        imageLoader2.getClass();
        LightenImageRequestBuilder load2 = ImageLoader11.create(url);
        load2.target = smartImageView;
        ViewUtils5.submitRequest(load2);
    }

    public static void styleCircleIcon(Context context, SmartImageView smartImageView) {
        if (smartImageView != null && context != null) {
            ViewGroup.LayoutParams layoutParams = smartImageView.getLayoutParams();
            // The size changes only when the view already has layout params; the background,
            // padding and scale type are applied either way.
            if (layoutParams != null) {
                layoutParams.width = DimensionUtils2.dimen(DpConverter2.toPx(30));
                layoutParams.height = DimensionUtils2.dimen(DpConverter2.toPx(30));
                ViewUtils5.updateLayoutParams(smartImageView, layoutParams);
            }
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            // A 15 dp radius is half of the 30 dp size, so the background is round when the size
            // above was applied.
            gradientDrawableBuilder.radius = DpConverter2.toPx(15);
            gradientDrawableBuilder.defaultColorRes = R.attr.zc;
            smartImageView.setBackground(gradientDrawableBuilder.build(context));
            smartImageView.setPadding(DimensionUtils2.dimen(DpConverter2.toPx(8)), DimensionUtils2.dimen(DpConverter2.toPx(8)), DimensionUtils2.dimen(DpConverter2.toPx(8)), DimensionUtils2.dimen(DpConverter2.toPx(8)));
            // CENTER_INSIDE shrinks a larger image to fit inside the padded area and never
            // enlarges a smaller one.
            smartImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }
}
