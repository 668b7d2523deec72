/*
 * Builds a close button drawable by combining a 20 dp tinted x-mark icon with a 28 dp themed round
 * background through a layer helper.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CloseIconFactory {

    public TuxIconView closeIcon;
    public View rootView;

    public CloseIconFactory(Context context) {}

    public static Drawable createCloseIcon(Context context) {
        TuxIconDrawable closeIcon;

        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        // Sizes go through DpUtils, so at density 2 the icon is 40 px and the background is 56 px.
        iconBuilder.width = DpUtils.dpToPxInt(20);
        iconBuilder.height = DpUtils.dpToPxInt(20);
        iconBuilder.iconRes = R.raw.icon_x_mark_small;
        iconBuilder.tintAttr = R.attr.e7;
        closeIcon = iconBuilder.build(context);

        GradientDrawableBuilder bgBuilder = new GradientDrawableBuilder();
        bgBuilder.width = DpUtils.dpToPxInt(28);
        bgBuilder.height = DpUtils.dpToPxInt(28);
        bgBuilder.defaultColorRes = R.attr.du;
        // A corner radius of Float.MAX_VALUE makes the square background fully round, because
        // GradientDrawable caps the radius at half the shorter side.
        bgBuilder.cornerRadius = Float.MAX_VALUE;
        Drawable bgDrawable = bgBuilder.build(context);

        return RtlUtils4.layerDrawable(closeIcon, bgDrawable);
    }
}
