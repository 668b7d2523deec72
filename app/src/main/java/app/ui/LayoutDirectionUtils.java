package app.ui;

import android.content.Context;
import android.view.View;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Layout direction value 1 means right-to-left; a null context counts as LTR.
 */
public final class LayoutDirectionUtils {

    public static boolean isLocaleRtl() {
        int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        return layoutDirection == 1;
    }

    public static boolean isRtl(Context context) {
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

}
