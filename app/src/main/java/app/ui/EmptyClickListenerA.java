package app.ui;

import android.view.View;

// No-op click listener that does nothing
public final class EmptyClickListenerA implements View.OnClickListener {
    /**
     * Shared stateless instance. Reuse it rather than allocating a new listener.
     */
    public static final EmptyClickListenerA instance = new EmptyClickListenerA();

    @Override
    public final void onClick(View view) {
        // Do nothing
    }
}
