/*
 * Stateless singleton click listener that ignores every click; GuardedProgressBar builds its click
 * chain on it.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener26 implements View.OnClickListener {
    public static final NoOpClickListener26 INSTANCE = new NoOpClickListener26();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
