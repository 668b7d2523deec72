/*
 * Reports whether a Context's resource configuration lays out right to left, the same check as
 * LayoutDirectionUtils.isRtl.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class RtlHelper {
    public static final int DEFAULT_VALUE = 0;

    /**
     * A null context gives false.
     */
    public static boolean isRtl(Context context) {
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
