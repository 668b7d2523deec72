package app.ui;

import android.view.View;

/**
 * {@link android.view.View.OnLongClickListener} implementation that will simply return false
 * without performing any action.
 */
public final class NoOpLongClickListenerB implements View.OnLongClickListener {
    /**
     * Shared stateless instance. Returning false leaves the long press unconsumed.
     */
    public static final NoOpLongClickListenerB INSTANCE = new NoOpLongClickListenerB();

    @Override
    public final boolean onLongClick(View v) {
        return false;
    }
}
