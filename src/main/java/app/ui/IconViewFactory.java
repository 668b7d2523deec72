/*
 * Builds a 42dp square icon view showing a 24dp icon tinted by attribute yj over a rounded
 * background filled with attribute ys.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconViewFactory {
    public static final TuxIconView createIconView(int iconRes, Context context) {
        TuxIconView tuxIconView = new TuxIconView(context, null, R.attr.xb);
        Integer viewSize = Integer.valueOf(42);
        // The same 42dp value sizes both the layout params and the background drawable, so the
        // background fills the view.
        ViewUtils5.applySizeParams(tuxIconView, new FrameLayout.LayoutParams(DimensionUtils2.toPx(DpConverter2.toDp(viewSize)), DimensionUtils2.toPx(DpConverter2.toDp(viewSize))));
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        Integer iconSize = Integer.valueOf(24);
        iconDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(iconSize));
        iconDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(iconSize));
        iconDrawableBuilder.iconRes = iconRes;
        iconDrawableBuilder.colorAttr = R.attr.yj;
        tuxIconView.setTuxIcon(iconDrawableBuilder);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(viewSize));
        gradientDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(viewSize));
        gradientDrawableBuilder.colorAttr = R.attr.ys;
        // The 200dp radius exceeds the 21dp half-side of the 42dp background.
        gradientDrawableBuilder.cornerRadius = DpConverter2.toDp(200);
        tuxIconView.setBackground(gradientDrawableBuilder.build(context));
        return tuxIconView;
    }
}
