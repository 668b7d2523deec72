/*
 * Sets a view's margins when its params are MarginLayoutParams. It passes start, top, right,
 * bottom and a right-to-left flag to RtlMarginUtils.setMargins, then re-applies the params through
 * ViewUtils.setLayoutParams; other param types are left untouched.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class MarginUtils {
    public static final void applyMargins(View view, int top, int right, int bottom, int start) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.topMargin = top;
            marginLayoutParams.rightMargin = right;
            // getLayoutDirection() returns 1 for View.LAYOUT_DIRECTION_RTL.
            RtlMarginUtils.setMargins(marginLayoutParams, view.getContext(), start, top, right, bottom, view.getLayoutDirection() == 1);
            ViewUtils.setLayoutParams(view, marginLayoutParams);
        }
    }
}
