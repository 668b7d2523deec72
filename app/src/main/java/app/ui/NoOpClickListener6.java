/*
 * A single shared click listener whose onClick does nothing, for views that need a listener but no
 * action.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener6 implements View.OnClickListener {
    public static final NoOpClickListener6 INSTANCE = new NoOpClickListener6();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
