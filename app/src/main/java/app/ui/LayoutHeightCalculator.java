/*
 * Sums the vertical space a LinearLayout's children take, treating each direct child as one row. A
 * FrameLayout row counts as its tallest visible child, using measured height plus top and bottom
 * margins. Any other child counts as its laid-out height plus padding plus margins. Rows or
 * children that are not VISIBLE, or whose alpha is at or below zero, add nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class LayoutHeightCalculator {

    public static final int  DEFAULT_VALUE    = 0;

    /**
     * Returns 0 for a container with no children. FrameLayout children are read through
     * getMeasuredHeight, while other rows use getHeight, which stays 0 until layout has run. Call
     * it after layout so both values are filled in.
     */
    public static int measureContentHeight(LinearLayout container) {
        int totalHeight = 0;
        int childCount = container.getChildCount();
        int i;
        for (i = 0; i < childCount; i++) {
            int lineHeight;
            View child = container.getChildAt(i);
            // Children of a FrameLayout overlap, so the row height is the largest child height,
            // not their sum.
            if (child instanceof FrameLayout) {
                ViewGroup lineLayout = (ViewGroup) child;
                int maxChildHeight = 0;
                if (lineLayout != null) {
                    // An INVISIBLE or GONE row, or one with alpha at or below
                    // 0, adds nothing.
                    if (lineLayout.getVisibility() == View.VISIBLE && !(lineLayout.getAlpha() <= 0.0f)) {
                        int lineChildCount = lineLayout.getChildCount();
                        for (int j = 0; j < lineChildCount; j++) {
                            View lineChild = lineLayout.getChildAt(j);
                            if (lineChild.getVisibility() == View.VISIBLE && lineChild.getAlpha() > 0.0f) {
                                int childHeight = lineChild.getMeasuredHeight();
                                int topMargin = 0;
                                ViewGroup.LayoutParams topParams = lineChild.getLayoutParams();

                                // Margins are read only when the layout params are
                                // MarginLayoutParams; plain LayoutParams add zero margin.
                                ViewGroup.MarginLayoutParams marginParams = topParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) topParams : null;
                                if (marginParams != null) {
                                    topMargin = marginParams.topMargin;
                                }
                                int childTotalHeight = childHeight + topMargin;
                                int bottomMargin = 0;
                                ViewGroup.LayoutParams bottomParams = lineChild.getLayoutParams();

                                ViewGroup.MarginLayoutParams bottomMarginParams = bottomParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) bottomParams : null;
                                if (bottomMarginParams != null) {
                                    bottomMargin = bottomMarginParams.bottomMargin;
                                }
                                // Example: a child measured at 40 with margins 4 and 6 gives 50,
                                // and a sibling at 45 with no margins gives 45, so the row is 50.
                                int candidateHeight = childTotalHeight + bottomMargin;

                                if (maxChildHeight < candidateHeight) {
                                    maxChildHeight = candidateHeight;
                                }
                            }
                        }
                    }
                }
                lineHeight = maxChildHeight;
            } else {
                lineHeight = 0;
                if (child != null) {
                    if (child.getVisibility() == View.VISIBLE && !(child.getAlpha() <= 0.0f)) {
                        // Example: height 100 with padding 8 and 8, then margins 4 and 0, gives
                        // 120.
                        int baseHeight = child.getHeight() + child.getPaddingTop() + child.getPaddingBottom();
                        int topMargin = 0;
                        ViewGroup.LayoutParams topParams = child.getLayoutParams();

                        ViewGroup.MarginLayoutParams marginParams = topParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) topParams : null;
                        if (marginParams != null) {
                            topMargin = marginParams.topMargin;
                        }
                        int heightWithTop = baseHeight + topMargin;
                        int bottomMargin = 0;
                        ViewGroup.LayoutParams bottomParams = child.getLayoutParams();

                        ViewGroup.MarginLayoutParams bottomMarginParams = bottomParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) bottomParams : null;
                        if (bottomMarginParams != null) {
                            bottomMargin = bottomMarginParams.bottomMargin;
                        }
                        lineHeight = heightWithTop + bottomMargin;
                    }
                }
            }
            // Hidden rows add 0, so the result is a plain sum of the visible row heights in
            // pixels.
            totalHeight += lineHeight;
        }

        return totalHeight;
    }
}
