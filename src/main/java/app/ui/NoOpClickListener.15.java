package app.ui;

import android.view.View;

/**
 * A stateless shared instance. Clicks are consumed and have no effect.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
