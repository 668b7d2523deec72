/*
 * Shared click listener whose onClick ignores every click, so INSTANCE can be reused instead of
 * creating new listeners.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener43 implements View.OnClickListener {

    public static final NoOpClickListener43 INSTANCE = new NoOpClickListener43();

    @Override
    public final void onClick(View view) {
    }
}
