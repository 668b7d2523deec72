/*
 * Static helpers that set padding, and in some cases a minimum height and a rounded bubble
 * background, on message views, converting dp values to rounded pixels. applyPadding has two
 * branches: with FeatureFlags89 enabled it uses fixed sizes and ignores left and flags; otherwise
 * it builds padding from them. The helpers that change padding first reset spacing with
 * applyInitialSpacing. applyFeaturePadding changes nothing while the flag is off.
 */
package app.ui;

import android.view.View;

public final class MessageViewPadding {
    // flags is a default-argument mask: bit 1 gives the first pair 12, bit 2 resets left to 8
    public static void applyPadding(int left, int flags, View view) {
        int top;
        // Example: flags 1 with left 5 gives top 12 and left 5; flags 3 gives 12 and 8; flags 0
        // leaves top at 0 and keeps the passed left.
        if ((flags & 1) != 0) {
            top = 12;
        } else {
            top = 0;
        }

        if ((flags & 2) != 0) {
            left = 8;
        }

        // Feature branch: a fixed 48dp minimum height and fixed 6, 8, 16 and 8 dp padding
        // arguments; the top and left computed above are not used.
        if (FeatureFlags89.isEnabled()) {
            BubbleAttrs bubble = BubbleAttrs.INSTANCE;
            int minHeight = DimensionUtils2.roundToInt(DpConverter2.toPx(48));
            view.setMinimumHeight(minHeight);
            ViewUtils5.applyInitialSpacing(0, view);
            int paddingTop = DimensionUtils2.roundToInt(DpConverter2.toPx(6));
            int paddingRight = DimensionUtils2.roundToInt(DpConverter2.toPx(16));
            int paddingBottom = DimensionUtils2.roundToInt(DpConverter2.toPx(8));
            int paddingLeft = DimensionUtils2.roundToInt(DpConverter2.toPx(8));
            RtlUtils4.updatePaddingRelative(view, paddingTop, paddingLeft, paddingRight, paddingBottom, false, 16);
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.cornerRadius = DpConverter2.toPx(Integer.valueOf(24));
            builder.attrId = BubbleAttrs.rightAttr;
            view.setBackground(builder.build(view.getContext()));
            // Returning here stops the default branch from overwriting the padding and background
            // just set.
            return;
        }

        BubbleAttrs bubble2 = BubbleAttrs.INSTANCE;
        ViewUtils5.applyInitialSpacing(0, view);
        // Default branch: top feeds the first and third padding arguments and left the second and
        // fourth, so flags 1 with left 5 passes 12, 5, 12, 5 dp before rounding.
        int paddingTop = DimensionUtils2.roundToInt(DpConverter2.toPx(top));
        int paddingRight = DimensionUtils2.roundToInt(DpConverter2.toPx(top));
        int paddingBottom = DimensionUtils2.roundToInt(DpConverter2.toPx(left));
        int paddingLeft = DimensionUtils2.roundToInt(DpConverter2.toPx(left));
        RtlUtils4.updatePaddingRelative(view, paddingTop, paddingLeft, paddingRight, paddingBottom, false, 16);
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        // Both branches build the same 24dp-radius background from BubbleAttrs.rightAttr, resolved
        // against the view's own context.
        builder.cornerRadius = DpConverter2.toPx(Integer.valueOf(24));
        builder.attrId = BubbleAttrs.rightAttr;
        view.setBackground(builder.build(view.getContext()));
    }

    /**
     * Sets 4dp on the first and fourth padding arguments and passes null for the two in between.
     */
    public static final void applySmallPadding(View view) {
        ViewUtils5.applyInitialSpacing(0, view);
        RtlUtils4.updatePaddingRelative(
            view,
            DimensionUtils2.roundToInt(DpConverter2.toPx(Integer.valueOf(4))),
            null,
            null,
            DimensionUtils2.roundToInt(DpConverter2.toPx(Integer.valueOf(4))),
            false,
            22
        );
    }

    /**
     * Same as applySmallPadding except that the third argument is also set to 4dp, with a
     * different trailing int.
     */
    public static final void applySmallPaddingWithEnd(View view) {
        ViewUtils5.applyInitialSpacing(0, view);
        RtlUtils4.updatePaddingRelative(
            view,
            DimensionUtils2.roundToInt(DpConverter2.toPx(Integer.valueOf(4))),
            null,
            DimensionUtils2.roundToInt(DpConverter2.toPx(Integer.valueOf(4))),
            DimensionUtils2.roundToInt(DpConverter2.toPx(Integer.valueOf(4))),
            false,
            18
        );
    }

    public static final void applyFeaturePadding(View view) {
        // When the flag is off, the view's padding and spacing are left exactly as they were.
        if (!FeatureFlags89.isEnabled()) {
            return;
        }
        ViewUtils5.applyInitialSpacing(0, view);
        // Passes 10dp and 12dp as the first and fourth arguments and null for the middle two.
        RtlUtils4.updatePaddingRelative(
            view,
            DimensionUtils2.roundToInt(DpConverter2.toPx(Integer.valueOf(10))),
            null,
            null,
            DimensionUtils2.roundToInt(DpConverter2.toPx(Integer.valueOf(12))),
            false,
            22
        );
    }
}
