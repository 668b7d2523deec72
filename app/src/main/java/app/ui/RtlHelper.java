package app.ui;

import android.content.Context;

public final class RtlHelper {
    public static final int DEFAULT_VALUE = 0;

    /**
     * A null context gives false; 1 means right-to-left.
     */
    public static boolean isRtl(Context context) {
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == 1;
    }
}
