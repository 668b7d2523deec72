/*
 * Helpers for an alignment icon: one turns an opacity fraction into a black ARGB colour, and the
 * other sets a TuxIconView to the filled or outline align icon, each with its own tint attribute.
 */
package app.ui;

import android.graphics.Color;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class AlignIcons {

    public static final int alphaToColor(float alpha) {
        // The cast truncates, so 0.5 gives 127 rather than 128; RGB stays 0, so the result is
        // always black with that alpha.
        return Color.argb((int) (alpha * 255f), 0, 0, 0);
    }

    public static final void applyAlignIcon(TuxIconView tuxIconView, boolean filled) {
        // A fresh builder is made on each call, so the icon and its tint are always set together.
        if (filled) {
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.iconRes = R.raw.icon_rec_align_fill;
            iconDrawableBuilder.tintColorAttr = R.attr.ys;
            tuxIconView.setTuxIcon(iconDrawableBuilder);
        } else {
            IconDrawableBuilder iconDrawableBuilder2 = new IconDrawableBuilder();
            iconDrawableBuilder2.iconRes = R.raw.icon_rec_align;
            iconDrawableBuilder2.tintColorAttr = R.attr.yv;
            tuxIconView.setTuxIcon(iconDrawableBuilder2);
        }
    }
}
