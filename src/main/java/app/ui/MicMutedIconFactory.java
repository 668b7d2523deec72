/*
 * Builds a small muted-microphone badge: a 10dp mic-slash icon and a 14dp rounded background,
 * combined by RtlUtils4.layerDrawable.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class MicMutedIconFactory {
    public static final Drawable createMicMutedIcon(Context context) {
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_mic_slash_fill;
        Integer iconSize = Integer.valueOf(10);
        iconDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(iconSize));
        iconDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(iconSize));
        // The tint attribute is resolved against a live-themed wrapper of the context, while the
        // background color below uses the plain context, so the two can come from different
        // themes.
        iconDrawableBuilder.tintColor = ThemeAttrResolver2.resolveAttr(R.attr.esf, LiveThemeUtils.wrapWithLiveTheme(context));
        TuxIconDrawable iconDrawable = iconDrawableBuilder.build(context);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        Integer backgroundSize = Integer.valueOf(14);
        gradientDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(backgroundSize));
        gradientDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(backgroundSize));
        // A 7dp radius is half the 14dp side, so the background reads as a circle.
        gradientDrawableBuilder.cornerRadius = DimensionUtils2.toPx(DpConverter2.toDp(7));
        gradientDrawableBuilder.defaultColor = ThemeAttrResolver2.resolveAttr(R.attr.er0, context);
        return RtlUtils4.layerDrawable(iconDrawable, gradientDrawableBuilder.build(context));
    }
}
