/*
 * Shared click listener with an empty handler; clicks on the view do nothing.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerA implements View.OnClickListener {
    public static final NoOpClickListenerA INSTANCE = new NoOpClickListenerA();

    @Override
    public final void onClick(View view) {
    }
}
