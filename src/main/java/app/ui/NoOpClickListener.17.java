package app.ui;

import android.view.View;

/**
 * Shared listener that ignores every click; reuse INSTANCE rather than creating new ones.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
    }
}
