package app.ui;

import android.content.Context;

/** The host's answers about a context's theme: light or dark, and whether it allows animation. */
public interface ThemeChecker {
    boolean isLight(Context context);

    boolean isDark(Context context);

    boolean allowsAnimation(Context context);
}
