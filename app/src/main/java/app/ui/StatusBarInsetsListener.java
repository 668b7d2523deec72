/*
 * Applies the system-bar left, right and bottom insets as the view's padding, with top padding
 * forced to 0. It then passes on insets that keep only the top system-bar inset.
 */
package app.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class StatusBarInsetsListener implements OnApplyWindowInsetsListener {
    public static final StatusBarInsetsListener INSTANCE = new StatusBarInsetsListener();

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(7);
        view.setPadding(insets.left, 0, insets.right, insets.bottom);
        WindowInsetsCompat.Builder windowInsetsBuilder = new WindowInsetsCompat.Builder(windowInsetsCompat);
        // The bottom value is insets.bottom minus itself, which is always 0, so descendants see no
        // bottom or side bar inset.
        windowInsetsBuilder.setInsets(7, Insets.of(0, insets.top, 0, insets.bottom - insets.bottom));
        return windowInsetsBuilder.build();
    }
}
