/*
 * A shared click listener whose handler does nothing, so clicks are swallowed.
 */
package app.ui;

import android.view.View;

public final class IgnoringClickListener implements View.OnClickListener {
    public static final IgnoringClickListener INSTANCE = new IgnoringClickListener();

    @Override
    public final void onClick(View v) {
    }
}
