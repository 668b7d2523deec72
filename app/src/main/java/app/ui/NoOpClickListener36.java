/*
 * Shared click listener whose onClick ignores every click; callers reuse the single INSTANCE.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener36 implements View.OnClickListener {
    public static final NoOpClickListener36 INSTANCE = new NoOpClickListener36();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
