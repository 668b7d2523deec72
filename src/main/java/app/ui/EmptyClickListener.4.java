package app.ui;

import android.view.View;

/**
 * Shared listener whose onClick does nothing; reuse INSTANCE rather than creating new ones.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View v) {
    }
}
