/*
 * Applies IconAppearance attributes to a LiveIconView. The shadow is handled first and as a group,
 * keyed on a non-transparent iconShadowColor, with dx, dy and radius read directly with 0
 * defaults. Every other attribute goes through the usual loop over present indices. In that loop
 * each index maps to one setter on the view, and unset attributes are skipped.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.aweme.app.R;

public final class LiveIconViewHelper extends StyleableViewHelper<LiveIconView> {
    public LiveIconViewHelper(LiveIconView view) {
        super(view);
    }

    @Override
    public final int[] getStyleableIds() {
        return R.styleable.IconAppearance;
    }

    @Override
    public final void applyAttributes(TypedArray a) {
        if (a.hasValue(R.styleable.IconAppearance_iconShadowColor)) {
            int shadowColor = a.getColor((R.styleable.IconAppearance_iconShadowColor), 0);
            // Transparent (0) counts as "no shadow", so an absent or explicitly transparent colour
            // skips setShadowLayer and ignores the offset and radius attributes.
            if (shadowColor != Color.TRANSPARENT) {
                float shadowDx = a.getDimension(R.styleable.IconAppearance_iconShadowDx, 0);
                float shadowDy = a.getDimension(R.styleable.IconAppearance_iconShadowDy, 0);
                float shadowRadius = a.getDimension(R.styleable.IconAppearance_iconShadowRadius, 0);
                // The argument order is radius, dx, dy, colour; a shadow with all three dimensions
                // missing still gets a zero offset and zero radius.
                view.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            }
        }
        final int N = a.getIndexCount();
        for (int i=0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.IconAppearance_liveIconBackground) {
                view.setIconBackground(a.getDrawable(attr));
            } else if (attr == R.styleable.IconAppearance_iconWidthRatio) {
                // getFloat reinterprets the value's raw data as a float, so the ratio is expected
                // as a plain float literal such as 0.5.
                TypedValue value = new TypedValue();
                a.getValue(attr, value);
                view.setIconWidthRatio(value.getFloat());
            } else if (attr == R.styleable.IconAppearance_iconHeightRatio) {
                TypedValue value = new TypedValue();
                a.getValue(attr, value);
                view.setIconHeightRatio(value.getFloat());
            } else if (attr == R.styleable.IconAppearance_cutout) {
                view.setCutout(a.getBoolean(attr, false));
            } else if (attr == R.styleable.IconAppearance_iconTint) {
                ColorStateList tint = ColorAttributes.getColorStateList(view.getContext(), a, attr);
                if (tint != null) {
                    view.setIconTintList(tint);
                }
            } else if (attr == R.styleable.IconAppearance_iconBackgroundAppearance) {
                // -1 is the "no reference" sentinel here, unlike the 0 used elsewhere, and an
                // absent reference leaves the view's background appearance unchanged.
                int resid = a.getResourceId(attr, -1);
                if (resid != -1) {
                    view.setIconBackgroundAppearance(resid);
                }
            } else if (attr == R.styleable.IconAppearance_iconStateAlphaAppearance) {
                // Same -1 sentinel; without a reference the current state-alpha appearance is
                // kept.
                int resid = a.getResourceId(attr, -1);
                if (resid != -1) {
                    view.setIconStateAlphaAppearance(resid);
                }
            } else if (attr == R.styleable.IconAppearance_checkColorFilter) {
                // A missing or non-boolean value reads as false.
                view.setCheckColorFilter(a.getBoolean(attr, false));
            }
        }

    }
}
