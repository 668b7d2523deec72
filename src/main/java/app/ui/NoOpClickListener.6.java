package app.ui;

import android.view.View;

/**
 * Shared click listener that ignores every click; reuse INSTANCE.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(View v) {}
}
