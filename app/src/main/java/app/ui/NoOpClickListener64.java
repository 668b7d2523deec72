/*
 * Click listener whose onClick does nothing; INSTANCE offers one shared object, though the
 * constructor stays public.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener64 implements View.OnClickListener {
    public static final NoOpClickListener64 INSTANCE = new NoOpClickListener64();

    public NoOpClickListener64() {
    }

    @Override
    public final void onClick(View v) {
    }
}
