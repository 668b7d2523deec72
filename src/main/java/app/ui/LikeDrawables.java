/*
 * Shares two interpolators and builds a themed background drawable from a fill colour attribute, a
 * stroke colour attribute, a stroke width and a very large corner radius.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import com.ss.android.ugc.tiktok.lite.R;

public final class LikeDrawables {

    public static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
    public static final Interpolator interpolator = InterpolatorFactory3.spring();

    public static Drawable createDrawable(Context context) {
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = R.attr.yw;
        builder.strokeColorRes = R.attr.zc;
        builder.strokeWidth = DimensionUtils2.dimension(DpConverter2.dpBoxed(1));
        // No real radius exceeds Float.MAX_VALUE, so the corners get the largest rounding the
        // builder allows at any size.
        builder.radius = Float.MAX_VALUE;
        return builder.build(context);
    }
}
