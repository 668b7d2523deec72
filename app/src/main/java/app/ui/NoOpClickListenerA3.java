package app.ui;

import android.view.View;

// Click listener that does nothing
public final class NoOpClickListenerA3 implements View.OnClickListener {
    /**
     * It has no state, so one shared instance serves every view.
     */
    public static final NoOpClickListenerA3 INSTANCE = new NoOpClickListenerA3();

    @Override
    public final void onClick(View v) {
        // No-op
    }
}
