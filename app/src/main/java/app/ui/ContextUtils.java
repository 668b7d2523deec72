package app.ui;

import android.content.Context;

/** Context helpers: a system service by its name. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Object getSystemService(Context context, String name) {
        return ViewUtils.getSystemService(context, name);
    }
}
