/*
 * Attaches a rounded placeholder background and a broken-image error drawable to an image request
 * builder. When FeedDownloadSwitch is enabled, the builder comes back untouched. Otherwise the
 * builder's lcpState is changed in place, and the same builder is returned so calls can be
 * chained.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class ImageLoader {
    public static final ImageRequestBuilder attachFallbackIcon(ImageRequestBuilder builder, Context context, int width, int height, int iconWidth, int iconHeight) {
        if (FeedDownloadSwitch.isEnabled()) {
            return builder;
        }
        // Reset before the drawables are attached, so only the non-switched path changes it.
        builder.lcpState.reporter = 0;
        BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
        backgroundBuilder.colorAttr = R.attr.zc;
        backgroundBuilder.width = width;
        backgroundBuilder.height = height;
        // The corner radius is 10 dp converted to pixels, and the second background below uses the
        // same value.
        backgroundBuilder.radius = DpConverter.dpToPx(10);
        Drawable background = backgroundBuilder.build(context);
        builder.lcpState.placeholder = background;
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_image_broken_fill;
        iconDrawableBuilder.width = iconWidth;
        iconDrawableBuilder.height = iconHeight;
        iconDrawableBuilder.colorAttr = R.attr.zc;
        TuxIconDrawable bImage = iconDrawableBuilder.build(context);
        // A second background is built instead of reusing the placeholder, so the placeholder and
        // the error layer each hold their own Drawable instance and do not share drawing state.
        BackgroundBuilder backgroundBuilder2 = new BackgroundBuilder();
        backgroundBuilder2.radius = DpConverter.dpToPx(10);
        backgroundBuilder2.width = width;
        backgroundBuilder2.height = height;
        backgroundBuilder2.colorAttr = R.attr.zc;
        Drawable background2 = backgroundBuilder2.build(context);
        // The icon goes first and the background second, and the pair is wrapped in a
        // PoiDrawableHolder for the error slot.
        LayerDrawable layerDrawable = ViewPaddingUtils.combineDrawables(bImage, background2);
        PoiDrawableHolder layerHolder = new PoiDrawableHolder(layerDrawable);
        builder.lcpState.errorHolder = layerHolder;
        return builder;
    }
}
