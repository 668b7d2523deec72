/*
 * Long-click listener that reports every long press as consumed while doing nothing; one shared
 * INSTANCE serves every view.
 */
package app.ui;

import android.view.View;

// Consumes long clicks without doing anything
public final class NoOpLongClickListener3 implements View.OnLongClickListener {
    public static final NoOpLongClickListener3 INSTANCE = new NoOpLongClickListener3();

    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
