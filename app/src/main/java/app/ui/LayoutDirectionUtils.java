/*
 * Reports right-to-left layout in two ways: isLocaleRtl from the JVM default Locale, and isRtl
 * from a Context's resource Configuration.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * A null context counts as LTR.
 */
public final class LayoutDirectionUtils {

    public static boolean isLocaleRtl() {
        int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        return layoutDirection == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtl(Context context) {
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

}
