package app.ui;

import android.view.View;

/**
 * Click listener that ignores clicks.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
