package app.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Clicks do nothing and the class keeps no state, so one shared instance serves every view.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
