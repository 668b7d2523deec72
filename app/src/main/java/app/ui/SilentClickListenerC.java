/*
 * Shared click listener instance that discards each click and keeps no state.
 */
package app.ui;

import android.view.View;

public final class SilentClickListenerC implements View.OnClickListener {
    public static final SilentClickListenerC INSTANCE = new SilentClickListenerC();

    @Override
    public final void onClick(View v) {
    }
}
