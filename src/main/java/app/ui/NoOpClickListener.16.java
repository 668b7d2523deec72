package app.ui;

import android.view.View;

/**
 * Holds no state, so the single shared INSTANCE serves every caller.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
