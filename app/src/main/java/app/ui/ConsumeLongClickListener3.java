package app.ui;

import android.view.View;

/**
 * Shared long-click listener that returns true for every long click, reporting it as handled.
 */
public final class ConsumeLongClickListener3 implements View.OnLongClickListener {
    public static final ConsumeLongClickListener3 INSTANCE = new ConsumeLongClickListener3();

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return true;
    }
}
