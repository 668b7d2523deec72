/*
 * Shared click listener instance whose onClick does nothing, so attached clicks are swallowed.
 */
package app.ui;

import android.view.View;

public final class IgnoreClickListener implements View.OnClickListener {
    public static final IgnoreClickListener INSTANCE = new IgnoreClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
