/*
 * Shared click listener whose onClick does nothing, for any place that needs a listener but no
 * action.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
