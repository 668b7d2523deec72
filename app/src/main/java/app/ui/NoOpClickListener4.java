package app.ui;

import android.view.View;

public final class NoOpClickListener4 implements View.OnClickListener {
    /**
     * A single shared instance serves every view, since the listener holds no state.
     */
    public static final NoOpClickListener4 instance = new NoOpClickListener4();

    @Override
    public final void onClick(View view) {
        // Consumes the click without doing anything
    }
}
