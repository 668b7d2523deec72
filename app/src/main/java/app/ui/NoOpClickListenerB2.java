/*
 * Shared click listener with an empty handler; clicks on the view do nothing.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerB2 implements View.OnClickListener {
    public static final NoOpClickListenerB2 INSTANCE = new NoOpClickListenerB2();

    @Override
    public final void onClick(View view) {
    }
}
