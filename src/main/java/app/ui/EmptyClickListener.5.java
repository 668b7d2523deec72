package app.ui;

import android.view.View;

/**
 * Shared click listener whose onClick does nothing, so clicks are swallowed.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
