/*
 * Provides a singleton click listener that ignores every click by doing nothing.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener19 implements View.OnClickListener {
    public static final NoOpClickListener19 INSTANCE = new NoOpClickListener19();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
