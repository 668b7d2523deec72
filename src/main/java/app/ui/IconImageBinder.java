/*
 * Binds an optional commerce icon to an image view. When the icon yields an image for the current
 * dark-mode setting, the view is shown and the image is loaded with a bordered placeholder.
 * Otherwise the view is cleared and hidden. The icon's width and height, given in dp, are applied
 * only when both convert to positive pixel sizes.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconImageBinder {
    public static final IconImageBinder INSTANCE = new IconImageBinder();

    public static void bindIcon(SmartImageView view, Icon icon) {
        ImageRequest5 imageRequestCreateRequest;
        // A null icon is treated the same as an icon with no usable image.
        Image imageRequireImageForEcDarkMode = icon != null ? icon.requireImageForEcDarkMode(view.getContext()) : null;
        if (imageRequireImageForEcDarkMode != null) {
            ViewVisibilityHelper2.showView(view);
            BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
            int i = 0;
            backgroundBuilder.strokeWidth = DpConverter.toDp(4);
            backgroundBuilder.defaultColorRes = R.attr.zc;
            Drawable drawableBuild = backgroundBuilder.build(view.getContext());
            ImageLoader11.INSTANCE.getClass();
            ImageRequest5 imageRequestCreateRequest2 = ImageLoader11.createRequest(imageRequireImageForEcDarkMode);
            imageRequestCreateRequest2.scaleType = ScaleType2.FIT_CENTER;
            imageRequestCreateRequest2.placeholderDrawable = drawableBuild;
            // One drawable serves as both the placeholder and the failure image, so a failed load
            // looks the same as a pending one.
            imageRequestCreateRequest2.failureDrawable = drawableBuild;
            imageRequestCreateRequest2.target = view;
            Integer viewWidth = icon.getViewWidth();
            int iIntValue = viewWidth != null ? DimenUtils3.toPx(DpConverter.toDp(viewWidth)) : 0;
            Integer viewHeight = icon.getViewHeight();
            if (viewHeight != null) {
                i = DimenUtils3.toPx(DpConverter.toDp(viewHeight));
            }
            // Both sides must be positive: an icon with width 24 but no height keeps the view's
            // own size and sets no override on the request.
            if (iIntValue > 0 && i > 0) {
                DarkModeChecker.setSize(view, iIntValue, i);
                imageRequestCreateRequest2.overrideWidth = iIntValue;
                imageRequestCreateRequest2.overrideHeight = i;
            }
            imageRequestCreateRequest = imageRequestCreateRequest2;
        } else {
            view.setImageDrawable(null);
            ViewVisibilityHelper2.hideView(view);
            imageRequestCreateRequest = null;
        }
        if (imageRequestCreateRequest != null) {
            imageRequestCreateRequest.loadSafely();
        }
    }
}
