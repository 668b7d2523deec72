/*
 * Reports right-to-left layout from a context's current configuration, and answers false when the
 * context is null.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class LayoutDirectionUtils2 {
    public static boolean isRtl(Context context) {
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
