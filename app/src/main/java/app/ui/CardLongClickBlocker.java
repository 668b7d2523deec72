/*
 * Consumes every long press on a view by returning true, so no further long-click handling runs.
 */
package app.ui;

import android.view.View;

public final class CardLongClickBlocker implements View.OnLongClickListener {
    public static final CardLongClickBlocker INSTANCE = new CardLongClickBlocker();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
