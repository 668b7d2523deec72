/*
 * Stateless shared click listener whose onClick ignores every click it receives.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener15 implements View.OnClickListener {
    public static final NoOpClickListener15 INSTANCE = new NoOpClickListener15();

    @Override
    public final void onClick(View v) {
    }
}
