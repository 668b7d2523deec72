/*
 * Shared click listener whose onClick ignores every click; reuse INSTANCE rather than creating new
 * ones.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener56 implements View.OnClickListener {
    public static final NoOpClickListener56 INSTANCE = new NoOpClickListener56();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
