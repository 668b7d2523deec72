package app.ui;

import android.view.View;

/**
 * Listener without state whose click does nothing. Share INSTANCE rather than creating new ones.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
