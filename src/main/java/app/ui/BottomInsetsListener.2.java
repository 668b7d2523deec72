/*
 * Insets listener that sets the view's bottom padding to the combined system bar bottom inset,
 * resets left, top and right padding to 0, and returns the insets unchanged.
 */
package app.ui;

import android.view.View;

public final class BottomInsetsListener implements InsetsListener {
    public static final BottomInsetsListener INSTANCE = new BottomInsetsListener();

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // 7: status bars, navigation bars and caption bar
        Insets insets = windowInsetsCompat.getInsets(7);
        view.setPadding(0, 0, 0, insets.bottom);
        return windowInsetsCompat;
    }
}
