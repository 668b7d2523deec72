/*
 * Click listener whose onClick does nothing, shared through one static INSTANCE.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener61 implements View.OnClickListener {
    public static final NoOpClickListener61 INSTANCE = new NoOpClickListener61();

    @Override
    public final void onClick(View view) {
    }
}
