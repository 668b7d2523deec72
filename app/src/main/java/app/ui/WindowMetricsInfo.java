package app.ui;

import android.graphics.Rect;

import androidx.core.view.WindowInsetsCompat;

/** A window's bounds and the insets that the system puts over it. */
public final class WindowMetricsInfo {
    public final Rect bounds;
    public final WindowInsetsCompat windowInsets;

    public WindowMetricsInfo(Rect bounds, WindowInsetsCompat windowInsets) {
        this.bounds = bounds;
        this.windowInsets = windowInsets;
    }

    public Rect getBounds() {
        return new Rect(bounds);
    }
}
