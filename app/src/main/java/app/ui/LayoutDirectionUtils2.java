package app.ui;

import android.content.Context;

public final class LayoutDirectionUtils2 {
    public static boolean isRtl(Context context) {
        // A null context counts as left-to-right. The value 1 is LAYOUT_DIRECTION_RTL.
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == 1;
    }
}
