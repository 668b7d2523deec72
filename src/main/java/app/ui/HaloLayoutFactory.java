/*
 * Two static helpers: one builds a decoration overlay container from a BubbleDecoration2, the
 * other maps hex color strings to theme attribute ids. In the container, the halo and the top
 * light are placed against the top edge and the bottom light against the bottom edge, all
 * stretched to full width with FIT_XY. Each ImageView is tagged "halo", "top" or "bottom", so it
 * can be found with findViewWithTag. This method does not load any images into the ImageViews.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

/**
 * 创建承载 halo/top/bottom 图片的 FrameLayout 容器，只为有 URL 的图片添加 ImageView；没有子 View 时返回 null。
 */
public final class HaloLayoutFactory {
    public static final int NONE = 0;

    public static FrameLayout createHaloLayout(Context context, BubbleDecoration2 decoration) {
        // A null context returns before decoration is read; for any non-null context, decoration
        // must be non-null.
        if (context == null) {
            return null;
        }
        FrameLayout layout = new FrameLayout(context);
        // A 1dp fallback for the top and bottom light strips when their model height converts to 0
        // px.
        int defaultLightHeight = ViewHider.dpToPx(1);

        ImageModel halo = decoration.haloImage;
        if (halo != null && halo.getUrls() != null && !halo.getUrls().isEmpty()) {
            ImageView image = new ImageView(context);
            int h = ViewHider.dpToPx(halo.height);
            // A model height that converts to 0 px, for example height 0, falls back to 54dp, but
            // only for the halo.
            if (h == 0) {
                h = ViewHider.dpToPx(54);
            }
            // -1 is MATCH_PARENT for the width. Gravity 49 is TOP|CENTER_HORIZONTAL (48|1).
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, h);
            params.gravity = 49;
            ViewUtils5.applyLayoutParams(image, params);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setTag("halo");
            // Children are added in halo, top, bottom order, so a later child is drawn over an
            // earlier one where they overlap.
            layout.addView(image);
        }

        ImageModel top = decoration.topLightImage;
        if (top != null && top.getUrls() != null && !top.getUrls().isEmpty()) {
            ImageView image = new ImageView(context);
            int h = ViewHider.dpToPx(top.height);
            if (h == 0) {
                h = defaultLightHeight;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, h);
            params.gravity = 49;
            ViewUtils5.applyLayoutParams(image, params);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setTag("top");
            layout.addView(image);
        }

        ImageModel bottom = decoration.bottomLightImage;
        if (bottom != null && bottom.getUrls() != null && !bottom.getUrls().isEmpty()) {
            ImageView image = new ImageView(context);
            int h = ViewHider.dpToPx(bottom.height);
            if (h == 0) {
                h = defaultLightHeight;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, h);
            // Gravity 81 is BOTTOM|CENTER_HORIZONTAL (80|1), which pins this strip to the lower
            // edge.
            params.gravity = 81;
            ViewUtils5.applyLayoutParams(image, params);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setTag("bottom");
            layout.addView(image);
        }

        // The listener is created before the empty check, but it is registered only when at least
        // one ImageView was added.
        ViewAttachListener6 listener = new ViewAttachListener6(decoration, 5);
        if (layout.getChildCount() == 0) {
            return null;
        }
        layout.addOnAttachStateChangeListener(listener);
        return layout;
    }

    public static int resolveColorAttr(String colorValue) {
        if (colorValue == null) {
            return R.attr.fn1;
        }
        // Upper-casing with Locale.ROOT makes "#ffffff" match "#FFFFFF" on any device locale. Null
        // and unlisted values fall back to fn1.
        switch (colorValue.toUpperCase(Locale.ROOT)) {
            case "#FFFFFF":
            case "#FFFFFFFF":
                return R.attr.esb;
            case "#20D5EC":
            case "#FF20D5EC":
                return R.attr.fn0;
            case "#141728":
            case "#FF141728":
                return R.attr.c65;
            // The remaining three colors match only in the exact form listed; for example,
            // "#FF1E1E35" goes to the default.
            case "#80FE2C55":
                return R.attr.c71;
            case "#1E1E35":
                return R.attr.eil;
            case "#F2383838":
                return R.attr.c72;
            default:
                return R.attr.fn1;
        }
    }
}
