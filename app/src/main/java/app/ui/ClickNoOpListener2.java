/*
 * Shared click listener whose onClick does nothing, so every click it receives is ignored.
 */
package app.ui;

import android.view.View;

public final class ClickNoOpListener2 implements View.OnClickListener {
    public static final ClickNoOpListener2 INSTANCE = new ClickNoOpListener2();

    @Override
    public final void onClick(View view) {
    }
}
