/*
 * Provides one shared insets listener. It returns WindowInsetsCompat.CONSUMED for every view,
 * whatever insets arrive.
 */
package app.ui;

import android.view.View;

public final class InsetsPassthroughListener implements InsetsListener3 {
    public static final InsetsPassthroughListener INSTANCE = new InsetsPassthroughListener();

    public InsetsPassthroughListener() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return WindowInsetsCompat.CONSUMED;
    }
}
