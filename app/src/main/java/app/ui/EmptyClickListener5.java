package app.ui;

import android.view.View;

/**
 * Shared click listener whose onClick does nothing, for views that need a listener but no action.
 */
public final class EmptyClickListener5 implements View.OnClickListener {
    public static final EmptyClickListener5 INSTANCE = new EmptyClickListener5();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
