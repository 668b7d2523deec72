/*
 * Shared long-click listener that consumes every long press and does nothing else.
 */
package app.ui;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    public static final NoOpLongClickListener INSTANCE = new NoOpLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        // Returning true marks the long click as handled.
        return true;
    }
}
