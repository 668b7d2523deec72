package app.ui;

import android.view.View;

/**
 * A stateless listener that swallows clicks. Reuse INSTANCE rather than allocating new ones.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
