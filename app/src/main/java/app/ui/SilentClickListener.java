/*
 * Stateless shared click listener; every click it receives is ignored without effect.
 */
package app.ui;

import android.view.View;

public final class SilentClickListener implements View.OnClickListener {
    public static final SilentClickListener INSTANCE = new SilentClickListener();

    @Override
    public final void onClick(View v) {
    }
}
