/*
 * Static helpers that copy server-side style descriptions onto Android views: text colour and
 * font, solid or rounded backgrounds built with a GradientDrawableBuilder, and margin, padding and
 * size taken from a layout description. Every style field is optional; a null field or a colour
 * that fails to parse leaves the matching view property untouched instead of clearing it.
 * Dimensions arrive in dp and are turned into pixels before they reach the view.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.BackgroundStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.CommonColor;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.CommonEdge;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.CommonRadius;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.CommonSize;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.ComponentLayout;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.TextStyle;

public final class BrandStyleUtils {
    /**
     * A null font type yields the default 1; otherwise the int is mapped through TuxFontMapper,
     * the same mapping applyTextStyle uses.
     */
    public static int toTuxFont(Integer fontType) {
        if (fontType != null) {
            int type = fontType.intValue();
            return TuxFontMapper.map(type);
        }
        return 1;
    }

    /**
     * Colour and font are applied independently, so a style with only a font still changes the
     * font and keeps the current text colour.
     */
    public static final void applyTextStyle(TextStyle textStyle, TuxTextView view) {
        CommonColor color = textStyle.getColor();
        if (color != null) {
            Integer colorValue = color.parseColor(view.getContext(), true);
            if (colorValue != null) {
                view.setTextColor(colorValue.intValue());
            }
        }
        Integer fontType = textStyle.getFont();
        if (fontType != null) {
            int font = fontType.intValue();
            view.setTuxFont(TuxFontMapper.map(font));
        }
    }

    /**
     * Unlike applyTextStyle, the colour object itself must be non-null here because parseColor is
     * called on it directly.
     */
    public static final void applyTextColor(CommonColor color, TuxTextView view) {
        Integer colorValue = color.parseColor(view.getContext(), true);
        if (colorValue != null) {
            view.setTextColor(colorValue.intValue());
        }
    }

    public static final void applyTextBackground(BackgroundStyle backgroundStyle, TuxTextView view) {
        CommonColor color = backgroundStyle.getColor();
        if (color != null) {
            Integer colorValue = color.parseColor(view.getContext(), true);
            if (colorValue != null) {
                // Only the default colour is set, so this background has no rounded corners;
                // applyBackgroundColor is the path that applies radii.
                GradientDrawableBuilder builder = new GradientDrawableBuilder();
                builder.defaultColor = colorValue.intValue();
                view.setBackground(builder.build(view.getContext()));
            }
        }
    }

    /**
     * Delegates to applyBackgroundColor only when a colour exists, so a background style without a
     * colour leaves the current background in place.
     */
    public static final void applyBackground(View view, BackgroundStyle backgroundStyle, CommonRadius radius) {
        CommonColor color = backgroundStyle.getColor();
        if (color != null) {
            applyBackgroundColor(view, color, radius);
        }
    }

    public static final void applyBackgroundColor(View view, CommonColor commonColor, CommonRadius commonRadius) {
        Integer colorValue = commonColor.parseColor(view.getContext(), true);
        if (colorValue != null) {
            int color = colorValue.intValue();
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.defaultColor = color;
            // Each corner is converted with DpConverter2 on its own; a missing corner keeps the
            // builder's default, so a radius with only topLeft 8 rounds just that corner.
            if (commonRadius != null) {
                Float topLeft = commonRadius.getTopLeft();
                if (topLeft != null) {
                    builder.topLeftRadius = DpConverter2.convert(topLeft.floatValue());
                }
                Float topRight = commonRadius.getTopRight();
                if (topRight != null) {
                    builder.topRightRadius = DpConverter2.convert(topRight.floatValue());
                }
                Float bottomLeft = commonRadius.getBottomLeft();
                if (bottomLeft != null) {
                    builder.bottomLeftRadius = DpConverter2.convert(bottomLeft.floatValue());
                }
                Float bottomRight = commonRadius.getBottomRight();
                if (bottomRight != null) {
                    builder.bottomRightRadius = DpConverter2.convert(bottomRight.floatValue());
                }
            }
            view.setBackground(builder.build(view.getContext()));
        }
    }

    public static final void applyLayout(ComponentLayout layout, View view) {
        CommonEdge marginEdge = layout.getMargin();
        if (marginEdge != null) {
            // Edges left null are passed as null so RtlUtils4 decides how to treat them; the int
            // cast truncates the pixel value, so 10.9 px becomes 10.
            Integer left = null;
            Float leftDp = marginEdge.getLeft();
            if (leftDp != null) {
                left = Integer.valueOf((int) DimensionUtils.dpToPx(leftDp.floatValue()));
            }
            Integer top = null;
            Float topDp = marginEdge.getTop();
            if (topDp != null) {
                top = Integer.valueOf((int) DimensionUtils.dpToPx(topDp.floatValue()));
            }
            Integer right = null;
            Float rightDp = marginEdge.getRight();
            if (rightDp != null) {
                right = Integer.valueOf((int) DimensionUtils.dpToPx(rightDp.floatValue()));
            }
            Integer bottom = null;
            Float bottomDp = marginEdge.getBottom();
            if (bottomDp != null) {
                bottom = Integer.valueOf((int) DimensionUtils.dpToPx(bottomDp.floatValue()));
            }
            RtlUtils4.setMargin(view, left, top, right, bottom, false, 16);
        }
        // Padding is handled exactly like margin: each present edge is converted and truncated,
        // absent edges are passed as null.
        CommonEdge paddingEdge = layout.getPadding();
        if (paddingEdge != null) {
            Integer left = null;
            Float leftDp = paddingEdge.getLeft();
            if (leftDp != null) {
                left = Integer.valueOf((int) DimensionUtils.dpToPx(leftDp.floatValue()));
            }
            Integer top = null;
            Float topDp = paddingEdge.getTop();
            if (topDp != null) {
                top = Integer.valueOf((int) DimensionUtils.dpToPx(topDp.floatValue()));
            }
            Integer right = null;
            Float rightDp = paddingEdge.getRight();
            if (rightDp != null) {
                right = Integer.valueOf((int) DimensionUtils.dpToPx(rightDp.floatValue()));
            }
            Integer bottom = null;
            Float bottomDp = paddingEdge.getBottom();
            if (bottomDp != null) {
                bottom = Integer.valueOf((int) DimensionUtils.dpToPx(bottomDp.floatValue()));
            }
            RtlUtils4.setPadding(view, left, top, right, bottom, 16);
        }
        CommonSize size = layout.getSize();
        if (size != null) {
            Float width = size.getWidth();
            if (width != null) {
                // The width is written into the view's current LayoutParams object; a view that
                // has no params yet gets no width from this call.
                int widthPx = (int) DimensionUtils.dpToPx(width);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = widthPx;
                }
            }
            // Height follows the same rule as width, independently, so a size giving only a height
            // changes only the height.
            Float height = size.getHeight();
            if (height != null) {
                int heightPx = (int) DimensionUtils.dpToPx(height);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = heightPx;
                }
            }
        }
    }
}
