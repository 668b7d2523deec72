/*
 * Collects fixed sizes, colors and a typeface for styled buttons and trim-track widgets, plus
 * factories that build TrackConfig2, TrackTransitionIcon, TrimHandle and TuxIconDrawable objects
 * from a Context. Most sizes take their larger value when FeatureFlags49.isEnabled() is true. The
 * static final fields evaluate that flag once, when the class is initialized, while the factory
 * methods query it on each call. A flag change is therefore seen by the factories but not by the
 * constants. Theme colors go through resolveAttr, which can yield null.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class ButtonStyles {
    public static final boolean enabled = true;
    public static final int colorRes = R.color.sm;
    public static final boolean showIcon = true;
    public static final boolean showBorder = true;

    public static final ButtonSpec defaultSpec = new ButtonSpec();

    /**
     * Example: with the flag on, height is 66 and width 60; with it off, 54 and 50. These are
     * plain numbers, not converted to pixels the way iconMargin is.
     */
    public static final int buttonHeight = FeatureFlags49.isEnabled() ? 66 : 54;
    public static final int buttonWidth = FeatureFlags49.isEnabled() ? 60 : 50;
    public static final int iconSize = FeatureFlags49.isEnabled() ? 60 : 50;
    public static final int iconMargin = DensityUtils5.dpToPx(FeatureFlags49.isEnabled() ? 22.0f : 14.0f);
    public static final int buttonPaddingVertical = 34;

    public static final float minHeight = 30.0f;
    /**
     * Falls back to minHeight (30) when the flag is off, and is 36 otherwise.
     */
    public static final float minWidth = FeatureFlags49.isEnabled() ? 36.0f : minHeight;

    public static final float strokeWidth = 1.5f;

    public static final Typeface typeface = TypefaceFactory2.create(0.0f, 400, 17.0f, 0.0f, 16.0f, 0.0f, 0, null, 224);
    public static final float defaultTextSize = 18.0f;
    /**
     * The only non-final style value here, so an assignment changes it for every later reader.
     */
    public static float letterSpacing = 0.1f;

    public static final int backgroundRes = R.drawable.bq0;

    public static final float disabledAlpha = 0.6f;

    /**
     * Builds a track configuration from left and right trim handles, three theme colors resolved
     * from attributes (each possibly null) and pixel sizes. Int dp values go through DpConverter2
     * and DimensionUtils2; float dp values go through DensityUtils5.
     */
    public static final TrackConfig2 buildButtonStyle(Context context) {
        return new TrackConfig2(
            new TrimHandle(HandleSide.LEFT, context),
            new TrimHandle(HandleSide.RIGHT, context),
            resolveAttr(context, R.attr.e5),
            DimensionUtils2.toPx(DpConverter2.toDpValue(FeatureFlags49.isEnabled() ? 14 : 10)),
            DensityUtils5.dpToPx(FeatureFlags49.isEnabled() ? 22.0f : 16.0f),
            DensityUtils5.dpToPx(FeatureFlags49.isEnabled() ? 3.0f : 2.0f),
            DensityUtils5.dpToPx(0.0f),
            DimensionUtils2.toPx(DpConverter2.toDpValue(FeatureFlags49.isEnabled() ? 10 : 8)),
            DimensionUtils2.toPx(DpConverter2.toDpValue(10)),
            DimensionUtils2.toPx(DpConverter2.toDpValue(8)),
            resolveAttr(context, R.attr.dw),
            resolveAttr(context, R.attr.du),
            8
        );
    }

    public static final TrackTransitionIcon createTrackTransitionIcon(Context context) {
        // Outer icon size, also passed to the border drawable so both have the same size.
        int size = DensityUtils5.dpToPx(FeatureFlags49.isEnabled() ? 32.0f : 26.0f);

        IconDrawableBuilder doubleArrowBuilder = new IconDrawableBuilder();
        doubleArrowBuilder.resId = R.raw.icon_double_triangle;
        int defaultColor = ColorAlphaKt.DEFAULT_COLOR;
        // A missing theme color becomes 0, and withAlpha then applies 35% alpha to it.
        Integer arrowColor = resolveAttr(context, R.attr.e_);
        doubleArrowBuilder.tintColor = ColorAlphaKt.withAlpha(0.35f, arrowColor != null ? arrowColor.intValue() : 0);
        doubleArrowBuilder.autoMirrored = false;
        doubleArrowBuilder.width = DensityUtils5.dpToPx(FeatureFlags49.isEnabled() ? 22.0f : 18.0f);
        doubleArrowBuilder.height = DensityUtils5.dpToPx(FeatureFlags49.isEnabled() ? 22.0f : 18.0f);
        TuxIconDrawable doubleArrowIcon = doubleArrowBuilder.build(context);

        int highlightWidth = DensityUtils5.dpToPx(FeatureFlags49.isEnabled() ? 22.0f : 18.0f);
        int highlightHeight = DensityUtils5.dpToPx(FeatureFlags49.isEnabled() ? 22.0f : 18.0f);
        IconDrawableBuilder highlightBuilder = new IconDrawableBuilder();
        highlightBuilder.resId = R.raw.icon_double_triangle;
        // Passes the attribute id itself rather than a resolved color, so no 35% alpha is applied
        // here as it is for the plain arrow.
        highlightBuilder.tintAttr = R.attr.e_;
        highlightBuilder.autoMirrored = false;
        highlightBuilder.width = highlightWidth;
        highlightBuilder.height = highlightHeight;
        TuxIconDrawable doubleArrowHighlightIcon = highlightBuilder.build(context);

        RoundRectBorderDrawable borderDrawable = new RoundRectBorderDrawable(context, size);

        return new TrackTransitionIcon(
            size,
            borderDrawable,
            doubleArrowIcon,
            doubleArrowHighlightIcon,
            resolveAttr(context, R.attr.e7)
        );
    }

    public static TrimHandle createLeftIcon(Context context) {
        TrimHandle icon = new TrimHandle(HandleSide.LEFT, context);
        DpConverter2.toDpValue(6);
        // Only the width is overridden: 20 dp with the flag on, 18 dp with it off.
        icon.widthPx = DimensionUtils2.toPx(DpConverter2.toDpValue(FeatureFlags49.isEnabled() ? 20 : 18));
        return icon;
    }

    public static TrimHandle createRightIcon(Context context) {
        TrimHandle icon = new TrimHandle(HandleSide.RIGHT, context);
        DpConverter2.toDpValue(6);
        icon.widthPx = DimensionUtils2.toPx(DpConverter2.toDpValue(FeatureFlags49.isEnabled() ? 20 : 18));
        return icon;
    }

    public static TuxIconDrawable createIconDrawable(int resId, int tint, Context context) {
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.resId = resId;
        // tint is taken as a theme attribute id, not as a color value.
        builder.tintAttr = tint;
        builder.autoMirrored = false;
        return builder.build(context);
    }

    public static Integer resolveAttr(Context context, Integer attrId) {
        // A null attribute id returns null without touching the theme.
        if (attrId == null) {
            return null;
        }
        return ThemeAttrResolver2.resolveColor(attrId, context);
    }
}
