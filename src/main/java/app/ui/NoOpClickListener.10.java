package app.ui;

import android.view.View;

/**
 * Shared singleton listener that ignores every click.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
