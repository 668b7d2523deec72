package app.ui;

import android.content.Context;
import android.view.View;

public final class RtlUtils {
    /** isRtl for the application's context. */
    public static boolean isRtl() {
        return isRtl(AppContextHolder.getAppContext());
    }

    /**
     * Returns true for an Arabic locale or for a right-to-left layout direction. A null context
     * gives false.
     */
    public static boolean isRtl(Context context) {
        boolean rtl = false;
        if (context == null) {
            return false;
        }
        if (ViewUtils.languageOf(context.getResources().getConfiguration().locale).equals("ar") || context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            rtl = true;
        }
        return rtl;
    }
}
