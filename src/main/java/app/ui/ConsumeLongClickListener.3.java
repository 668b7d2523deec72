package app.ui;

import android.view.View;

/**
 * Consumes long-click events.
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        // Returning true marks the long click handled, so no further long-click handling runs.
        return true;
    }
}
