/*
 * Builds layout params for a footer height. A null footerHeight throws NullPointerException at the
 * switch.
 */
package app.ui;

import android.view.ViewGroup;

public final class LayoutParamsUtil {
    public static final ViewGroup.LayoutParams createLayoutParams(ViewGroup.LayoutParams layoutParams, FooterHeight footerHeight) {
        // MATCH_PARENT gives new params of (-1, -1) and WARP_CONTENT gives (-1, -2), where -1 and
        // -2 are Android's MATCH_PARENT and WRAP_CONTENT.
        switch (footerHeight) {
            case MATCH_PARENT:
                return new ViewGroup.LayoutParams(-1, -1);
            case WARP_CONTENT:
                return new ViewGroup.LayoutParams(-1, -2);
            default:
                // Every other value mutates and returns the caller's own params, so the caller
                // sees the new height.
                layoutParams.height = footerHeight.getValue();
                return layoutParams;
        }
    }
}
