/*
 * Supplies the close button for a mural card, registered under the name "component_close": a 16 dp
 * cross icon drawn over a 24 dp rounded background. bind takes no data. createView returns the
 * existing view if there is one and otherwise builds a new one. isBlank treats a gone view as not
 * blank, and any other view as blank when it is missing or fully transparent.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CloseButtonComponent extends AbsMuralComponent {
    public CloseButtonComponent(Context context) {
        super(context);
    }
    @Override
    public final void bind(Object obj) {
    }
    @Override
    public final Object createView(StyleDataHolder styleDataHolder) {
        View view = this.view;
        if (view == null) {
            TuxIconView tuxIconView = new TuxIconView(this.context, null, R.attr.xb);
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            // The icon is 16 dp square in pixels and is tinted from the theme attribute given as
            // colorAttr.
            iconDrawableBuilder.width = DimensionUtils2.toPixels(DpConverter2.dp(16));
            iconDrawableBuilder.height = DimensionUtils2.toPixels(DpConverter2.dp(16));
            iconDrawableBuilder.iconRes = R.raw.icon_x_mark_small;
            iconDrawableBuilder.colorAttr = R.attr.a0u;
            TuxIconDrawable build = iconDrawableBuilder.build(tuxIconView.getContext());
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            // The background is 24 dp square, 8 dp wider and taller than the icon, and uses a 12
            // dp corner radius.
            gradientDrawableBuilder.height = DimensionUtils2.toPixels(DpConverter2.dp(24));
            gradientDrawableBuilder.width = DimensionUtils2.toPixels(DpConverter2.dp(24));
            gradientDrawableBuilder.defaultColorRes = R.attr.zc;
            gradientDrawableBuilder.cornerRadius = DpConverter2.dp(12);
            // The icon drawable is combined with the background so that one image carries both.
            tuxIconView.setImageDrawable(RtlUtils4.withBackground(build, gradientDrawableBuilder.build(tuxIconView.getContext())));
            view = tuxIconView;
        }
        return view;
    }
    @Override
    public final boolean isBlank() {
        View view = this.view;
        // Visibility 8 is View.GONE. A gone view returns false at once; otherwise the view counts
        // as blank when it is missing or its alpha is 0 or below.
        return view == null || view.getVisibility() != 8 ? this.view == null || this.view.getAlpha() <= 0.0f : false;
    }
    @Override
    public final String name() {
        return "component_close";
    }
    @Override
    public final int getViewId() {
        return R.id.o73;
    }
}
