package app.ui;

import android.view.View;

// No-op click listener that does nothing
public final class EmptyClickListenerB implements View.OnClickListener {
    /**
     * Shared stateless instance. Reuse it rather than allocating a new listener.
     */
    public static final EmptyClickListenerB instance = new EmptyClickListenerB();

    @Override
    public final void onClick(View view) {
        // Do nothing
    }
}
