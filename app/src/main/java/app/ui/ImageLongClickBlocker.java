/*
 * Shared stateless listener that returns true for each long press, consuming it before any default
 * long-click handling.
 */
package app.ui;

import android.view.View;

public final class ImageLongClickBlocker implements View.OnLongClickListener {
    public static final ImageLongClickBlocker INSTANCE = new ImageLongClickBlocker();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
