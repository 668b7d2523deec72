/*
 * Styles an icon row with a heart icon. It sets the tinted heart drawable on the icon view, hides
 * the extra icon, and anchors the word mark's left and start edges to the view with id b9a.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class HeartIconStyler {

    public static final int DEFAULT_MODE = 0;

    public static void applyHeartStyle(AvatarImageView6 iconView,
                                       AvatarImageView6 extraIconView,
                                       TextView wordMarkView) {
        // The drawable is built from the raw heart icon resource and tinted from the theme
        // attribute zi, resolved through the icon view's context.
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.resId = HEART_ICON_RES;
        builder.tintAttr = HEART_ICON_COLOR_ATTR;
        iconView.setImageDrawable(builder.build(iconView.getContext()));
        // The word mark's layout params must be ConstraintLayoutParams, or the casts that follow
        // throw ClassCastException.
        ViewUtils5.hideView(extraIconView, 8);
        ((ConstraintLayoutParams) wordMarkView.getLayoutParams()).leftToRight = R.id.b9a;
        ((ConstraintLayoutParams) wordMarkView.getLayoutParams()).startToEnd = R.id.b9a;
    }

    private static final int HEART_ICON_RES = R.raw.icon_heart_grid;
    private static final int HEART_ICON_COLOR_ATTR = R.attr.zi;
}
