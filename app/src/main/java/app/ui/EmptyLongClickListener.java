/*
 * Shared long-click listener that does no work but reports each long click as handled.
 */
package app.ui;

import android.view.View;

public final class EmptyLongClickListener implements View.OnLongClickListener {
    public static final EmptyLongClickListener INSTANCE = new EmptyLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
