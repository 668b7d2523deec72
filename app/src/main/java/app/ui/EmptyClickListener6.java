/*
 * Shared click listener whose onClick ignores the clicked view and does nothing at all.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListener6 implements View.OnClickListener {
    public static final EmptyClickListener6 INSTANCE = new EmptyClickListener6();

    @Override
    public final void onClick(View view) {
    }
}
