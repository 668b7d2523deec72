/*
 * The shared INSTANCE holds no state, so any number of views can use it.
 */
package app.ui;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class NoOpClickListener70 implements View.OnClickListener {
    public static final NoOpClickListener70 INSTANCE = new NoOpClickListener70();

    @Override
    public final void onClick(View v) {
    }
}
