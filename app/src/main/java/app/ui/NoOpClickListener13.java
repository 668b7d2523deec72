/*
 * Shared click listener whose onClick does nothing, used through its single INSTANCE.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener13 implements View.OnClickListener {
    public static final NoOpClickListener13 INSTANCE = new NoOpClickListener13();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
