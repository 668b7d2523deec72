/*
 * Provides one shared click listener, INSTANCE, whose onClick ignores every click.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener30 implements View.OnClickListener {
    public static final NoOpClickListener30 INSTANCE = new NoOpClickListener30();

    @Override
    public final void onClick(View view) {
    }
}
