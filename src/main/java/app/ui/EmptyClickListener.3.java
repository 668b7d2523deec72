package app.ui;

import android.view.View;

/**
 * Holds no state and behaves exactly like NoOpClickListener.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
