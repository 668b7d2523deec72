/*
 * Shared click listener whose onClick ignores every click; reuse INSTANCE rather than creating new
 * ones.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener46 implements View.OnClickListener {
    public static final NoOpClickListener46 INSTANCE = new NoOpClickListener46();

    @Override
    public final void onClick(View view) {
    }
}
