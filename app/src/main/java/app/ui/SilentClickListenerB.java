/*
 * Singleton click listener whose onClick body is empty, so clicks do nothing.
 */
package app.ui;

import android.view.View;

public final class SilentClickListenerB implements View.OnClickListener {
    public static final SilentClickListenerB INSTANCE = new SilentClickListenerB();

    @Override
    public final void onClick(View v) {
    }
}
