/*
 * A click listener that leaves every click unhandled, reused through its static INSTANCE.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerC3 implements View.OnClickListener {
    public static final NoOpClickListenerC3 INSTANCE = new NoOpClickListenerC3();

    @Override
    public final void onClick(View view) {
    }
}
