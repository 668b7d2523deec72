/*
 * Click listener whose onClick ignores the clicked view and does nothing; INSTANCE offers one
 * shared object.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener12 implements View.OnClickListener {
    public static final NoOpClickListener12 INSTANCE = new NoOpClickListener12();

    public NoOpClickListener12() {
    }

    @Override
    public final void onClick(View v) {
    }
}
