package app.ui;

import android.content.Context;

/**
 * Helpers of the advanced editor's pages over the screen and the NLE model.
 */
public final class EditorProNleUtils {
    private EditorProNleUtils() {
    }

    /** A screen of at most 360 dp across is small: the editor's panels take their compact form. */
    public static boolean isSmallScreen(Context context) {
        return ScreenWidthHelper.isSmallScreen(context);
    }
}
