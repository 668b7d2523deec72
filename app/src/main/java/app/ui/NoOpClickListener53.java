/*
 * A single shared click listener whose onClick ignores every click it receives.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener53 implements View.OnClickListener {
    public static final NoOpClickListener53 INSTANCE = new NoOpClickListener53();

    @Override
    public final void onClick(View view) {
    }
}
