/*
 * A click listener whose onClick does nothing, shared through its single INSTANCE field.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerB7 implements View.OnClickListener {
    public static final NoOpClickListenerB7 INSTANCE = new NoOpClickListenerB7();

    @Override
    public final void onClick(View view) {
    }
}
