package app.ui;

import android.view.View;

/**
 * Returning true consumes the long click, so no further long-press handling runs.
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
