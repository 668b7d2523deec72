/*
 * Singleton insets listener that pads a view by the left, right and bottom insets of type mask 7,
 * with zero top padding.
 */
package app.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PostModeWindowInsetsListener implements OnApplyWindowInsetsListener {
    public static final PostModeWindowInsetsListener INSTANCE = new PostModeWindowInsetsListener();

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(7);
        int left = insets.left;
        int right = insets.right;
        int bottom = insets.bottom;
        view.setPadding(left, 0, right, bottom);
        // Insets are returned unconsumed; e.g. left 0, right 0, bottom 48 yields padding 0, 0, 0,
        // 48, replacing any earlier padding, top included.
        return windowInsetsCompat;
    }
}
