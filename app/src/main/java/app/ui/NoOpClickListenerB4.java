package app.ui;

import android.view.View;

// Click listener that does nothing
public final class NoOpClickListenerB4 implements View.OnClickListener {
    /**
     * It has no state, so one shared instance serves every view.
     */
    public static final NoOpClickListenerB4 INSTANCE = new NoOpClickListenerB4();

    @Override
    public final void onClick(View v) {
        // No-op
    }
}
