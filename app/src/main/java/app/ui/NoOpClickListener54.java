/*
 * Shared click listener whose onClick ignores every click, so one instance serves any view.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener54 implements View.OnClickListener {
    public static final NoOpClickListener54 INSTANCE = new NoOpClickListener54();

    @Override
    public final void onClick(View it) {
    }
}
