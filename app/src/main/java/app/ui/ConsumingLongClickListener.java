/*
 * Shared long-click listener that always returns true, marking each long click as handled.
 */
package app.ui;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
    public static final ConsumingLongClickListener INSTANCE = new ConsumingLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
