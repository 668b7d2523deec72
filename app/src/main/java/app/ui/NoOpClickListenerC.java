/*
 * Shared click listener with an empty handler; clicks on the view do nothing.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerC implements View.OnClickListener {
    public static final NoOpClickListenerC INSTANCE = new NoOpClickListenerC();

    @Override
    public final void onClick(View view) {
    }
}
