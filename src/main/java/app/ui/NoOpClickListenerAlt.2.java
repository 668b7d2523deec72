package app.ui;

import android.view.View;

/**
 * A stateless listener that swallows clicks. Reuse INSTANCE rather than allocating new ones.
 */
public final class NoOpClickListenerAlt implements View.OnClickListener {
    public static final NoOpClickListenerAlt INSTANCE = new NoOpClickListenerAlt();

    @Override
    public final void onClick(View view) {
    }
}
