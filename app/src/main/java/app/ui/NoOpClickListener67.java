package app.ui;

import android.view.View;

/**
 * Shared click listener with an empty onClick, used where a handler must exist but should do
 * nothing.
 */
public final class NoOpClickListener67 implements View.OnClickListener {
    public static final NoOpClickListener67 INSTANCE = new NoOpClickListener67();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
