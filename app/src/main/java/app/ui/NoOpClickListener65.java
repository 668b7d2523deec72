/*
 * Click listener that ignores every click; INSTANCE is one shared object with no state.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener65 implements View.OnClickListener {
    public static final NoOpClickListener65 INSTANCE = new NoOpClickListener65();

    @Override
    public final void onClick(View v) {
    }
}
