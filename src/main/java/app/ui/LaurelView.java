/*
 * Builds a rounded label flanked by leading and trailing laurel icons, with an optional arrow, and
 * restyles it through the static update method. The constructor inflates the layout, caches the
 * five child views, and prepares default icon builders and a default background. update resolves
 * each argument against a bit mask and applies the results to the cached views. The stored
 * builders and background are used only when the matching mask bits are set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class LaurelView extends FrameLayout {
    public final ConstraintLayout container;
    public final TuxIconView leadingIcon;
    /**
     * The leading and trailing builders are mutable objects shared by every update call that sets
     * mask bit 1 or 8, so changes to them show on the next such call.
     */
    public final IconDrawableBuilder leadingBuilder;
    public final TuxTextView label;
    public final TuxIconView trailingIcon;
    public final IconDrawableBuilder trailingBuilder;
    public final TuxIconView arrow;
    /**
     * Default background, filled from theme attribute n5 with a corner radius of 4 through
     * CellMonitor.toDp. It is used when update gets mask bit 16.
     */
    public final GradientDrawableBuilder defaultBackground = new GradientDrawableBuilder();

    public LaurelView(Context context, AttributeSet attrs, int defaultsMask) {
        // bit 2 of the mask marks the attribute set as omitted
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        ViewHelper.inflate(ViewHelper.layoutInflater(context), R.layout.ac4, this, true);
        container = (ConstraintLayout) findViewById(R.id.dcy);
        leadingIcon = (TuxIconView) findViewById(R.id.dcu);
        label = (TuxTextView) findViewById(R.id.dcw);
        trailingIcon = (TuxIconView) findViewById(R.id.dcv);
        arrow = (TuxIconView) findViewById(R.id.dct);

        // The two laurel builders share the tint attribute and the converted 7 by 14 size; they
        // differ only in the raw icon resource.
        IconDrawableBuilder leading = new IconDrawableBuilder();
        leading.iconRes = R.raw.icon_laurel_leading_ltr;
        leading.tintAttr = R.attr.n6;
        leading.width = PixelUtils.toPixels(CellMonitor.toDp(7));
        leading.height = PixelUtils.toPixels(CellMonitor.toDp(14));
        this.leadingBuilder = leading;

        IconDrawableBuilder trailing = new IconDrawableBuilder();
        trailing.iconRes = R.raw.icon_laurel_trailing_ltr;
        trailing.tintAttr = R.attr.n6;
        trailing.width = PixelUtils.toPixels(CellMonitor.toDp(7));
        trailing.height = PixelUtils.toPixels(CellMonitor.toDp(14));
        this.trailingBuilder = trailing;

        this.defaultBackground.fillColorAttr = R.attr.n5;
        this.defaultBackground.cornerRadius = CellMonitor.toDp(4);
    }

    /**
     * Each bit of defaultsMask chooses a default over its argument. Bits 1 and 8 install the
     * stored leading and trailing builders; when those bits are clear, the icons are set to null.
     * Bit 4 forces font 81, bit 16 swaps in defaultBackground, and bit 32 hides the arrow. Bit 2
     * and bits 64 through 4096 null out the text, padding, arrow sizes, text color, tints and max
     * width. For example, mask 11 (1+2+8) shows both laurels, clears the text, and keeps the
     * caller's font, background and arrow flag.
     */
    public static void update(LaurelView laurelView, String text, int font, GradientDrawableBuilder background, boolean showArrow, Integer verticalPadding, Integer arrowHeight, Integer arrowWidth, Integer textColor, Integer leadingTint, Integer trailingTint, Integer maxWidth, int defaultsMask) {
        IconDrawableBuilder leading;
        String resolvedText;
        int resolvedFont;
        IconDrawableBuilder trailing;
        GradientDrawableBuilder resolvedBackground;
        boolean resolvedShowArrow;
        Integer resolvedPadding;
        Integer resolvedArrowHeight;
        Integer resolvedArrowWidth;
        Integer resolvedTextColor;
        Integer resolvedLeadingTint;
        Integer resolvedTrailingTint;
        Integer resolvedMaxWidth;
        if ((defaultsMask & 1) != 0) {
            leading = laurelView.leadingBuilder;
        } else {
            leading = null;
        }
        if ((defaultsMask & 2) != 0) {
            resolvedText = null;
        } else {
            resolvedText = text;
        }
        if ((defaultsMask & 4) != 0) {
            resolvedFont = 81;
        } else {
            resolvedFont = font;
        }
        if ((defaultsMask & 8) != 0) {
            trailing = laurelView.trailingBuilder;
        } else {
            trailing = null;
        }
        if ((defaultsMask & 16) != 0) {
            resolvedBackground = laurelView.defaultBackground;
        } else {
            resolvedBackground = background;
        }
        if ((defaultsMask & 32) != 0) {
            resolvedShowArrow = false;
        } else {
            resolvedShowArrow = showArrow;
        }
        if ((defaultsMask & 64) != 0) {
            resolvedPadding = null;
        } else {
            resolvedPadding = verticalPadding;
        }
        if ((defaultsMask & 128) != 0) {
            resolvedArrowHeight = null;
        } else {
            resolvedArrowHeight = arrowHeight;
        }
        if ((defaultsMask & 256) != 0) {
            resolvedArrowWidth = null;
        } else {
            resolvedArrowWidth = arrowWidth;
        }
        if ((defaultsMask & 512) != 0) {
            resolvedTextColor = null;
        } else {
            resolvedTextColor = textColor;
        }
        if ((defaultsMask & 1024) != 0) {
            resolvedLeadingTint = null;
        } else {
            resolvedLeadingTint = leadingTint;
        }
        if ((defaultsMask & 2048) != 0) {
            resolvedTrailingTint = null;
        } else {
            resolvedTrailingTint = trailingTint;
        }
        if ((defaultsMask & 4096) != 0) {
            resolvedMaxWidth = null;
        } else {
            resolvedMaxWidth = maxWidth;
        }
        // Icons, text, font and background are written on every call, even when null, so each call
        // replaces what an earlier call set.
        TuxIconView leadingView = laurelView.leadingIcon;
        if (leadingView != null) {
            leadingView.setTuxIcon(leading);
        }
        TextView textView = laurelView.label;
        if (textView != null) {
            textView.setText(resolvedText);
        }
        TuxTextView tuxTextView = laurelView.label;
        if (tuxTextView != null) {
            tuxTextView.setTuxFont(resolvedFont);
        }
        TuxIconView trailingView = laurelView.trailingIcon;
        if (trailingView != null) {
            trailingView.setTuxIcon(trailing);
        }
        View containerView = laurelView.container;
        if (containerView != null) {
            // A null background removes the container's current background instead of keeping it.
            containerView.setBackground(resolvedBackground != null ? resolvedBackground.build(laurelView.getContext()) : null);
        }
        TuxIconView arrowView = laurelView.arrow;
        if (arrowView != null) {
            // 0 and 8 are the values of View.VISIBLE and View.GONE.
            ViewHelper.setIconVisibility(arrowView, resolvedShowArrow ? 0 : 8);
        }
        TuxIconView arrowSizeView = laurelView.arrow;
        if (arrowSizeView != null) {
            // Arrow sizes, padding and max width are applied only when positive. Null or zero
            // leaves the view's current value untouched.
            if (resolvedArrowHeight != null && resolvedArrowHeight.intValue() > 0) {
                arrowSizeView.setIconHeight(resolvedArrowHeight);
            }

            if (resolvedArrowWidth != null && resolvedArrowWidth.intValue() > 0) {
                arrowSizeView.setIconWidth(resolvedArrowWidth);
            }
        }
        View paddedView = laurelView.container;
        if (paddedView != null && resolvedPadding != null && resolvedPadding.intValue() > 0) {
            int padding = resolvedPadding;
            // Start and end padding are kept, and the value goes to both top and bottom: a padding
            // of 6 gives 6 above and 6 below the content.
            paddedView.setPaddingRelative(paddedView.getPaddingStart(), padding, paddedView.getPaddingEnd(), padding);
        }

        // Tints and text color change only when non-null, so passing null keeps whatever color the
        // view already had.
        if (resolvedLeadingTint != null) {
            int leadingColor = resolvedLeadingTint;
            TuxIconView leadingTintView = laurelView.leadingIcon;
            if (leadingTintView != null) {
                leadingTintView.setTintColor(leadingColor);
            }
        }

        if (resolvedTrailingTint != null) {
            int trailingColor = resolvedTrailingTint;
            TuxIconView trailingTintView = laurelView.trailingIcon;
            if (trailingTintView != null) {
                trailingTintView.setTintColor(trailingColor);
            }
        }

        if (resolvedTextColor != null) {
            int labelColor = resolvedTextColor;
            TextView colorView = laurelView.label;
            if (colorView != null) {
                colorView.setTextColor(labelColor);
            }
        }
        // Max width is the last step, and both early returns end the method. Any step added below
        // would be skipped whenever max width is null or not positive.
        if (resolvedMaxWidth == null) {
            return;
        }
        int maxWidthPx = resolvedMaxWidth;
        if (maxWidthPx <= 0) {
            return;
        }
        TextView widthView = laurelView.label;
        if (widthView != null) {
            widthView.setMaxWidth(maxWidthPx);
        }

    }

    /**
     * Returns the live default background, not a copy, so edits to it affect later update calls
     * that set bit 16.
     */
    public final GradientDrawableBuilder getDefaultBackgroundIcon() {
        return defaultBackground;
    }

    /**
     * Passes mask 4, which leaves bit 2 clear, so the attribute set reaches the FrameLayout
     * constructor.
     */
    public LaurelView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }
}
