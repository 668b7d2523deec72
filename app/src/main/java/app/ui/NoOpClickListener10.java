/*
 * Single shared click listener whose onClick ignores every click.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener10 implements View.OnClickListener {
    public static final NoOpClickListener10 INSTANCE = new NoOpClickListener10();

    @Override
    public final void onClick(View view) {
    }
}
