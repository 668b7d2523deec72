/*
 * Helpers that measure screen height in pixels and rewrite color strings of six, eight or nine
 * characters into a '#'-prefixed form.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import kotlin.text.u;

public final class ColorStringUtil {
    /**
     * Uses the top activity's window when none is given, and the system display's height when
     * there is no activity or window either.
     */
    public static final int getScreenHeight(Window window) {
        if (window == null) {
            Activity activity = LynxViewFactory.getTopActivity();
            if (activity == null || (window = activity.getWindow()) == null) {
                return Resources.getSystem().getDisplayMetrics().heightPixels;
            }
        }
        // getRealMetrics fills in the full display size; if no display is found, heightPixels
        // stays at 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = window.getWindowManager();
        Display defaultDisplay = windowManager != null ? ApiCallHooks.getDefaultDisplay(windowManager, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWluc10bpsrtqDEUwzWSNb", null)) : null;
        if (defaultDisplay != null) {
            defaultDisplay.getRealMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }

    public static final String normalizeColor(String str) {
        try {
            // Eight or nine characters are read as RRGGBBAA with an optional leading '#'; for
            // "#11223344", once the '#' check passes and the '#' is dropped, the result is
            // "#44112233".
            if (str.length() == 8 || str.length() == 9) {
                if (u.LJJIII(str, "#", false)) {
                    str = StringUtils11.dropFirst(1, str);
                }
                // Moves the last two hex digits in front of the rest.
                String reordered = StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                        .append(StringUtils11.takeLast(2, str)).append(StringUtils11.dropLast(2, str)));
                return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append('#').append(reordered));
            } else if (str.length() != 6) {
                return str;
            } else {
                return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append('#').append(str));
            }
        } catch (Throwable unused) {
            return "#00000000";
        }
    }
}
