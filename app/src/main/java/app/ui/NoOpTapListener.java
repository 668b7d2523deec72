/*
 * Stateless singleton click listener ignoring every click; StatusProgressBar builds its click
 * chain on it.
 */
package app.ui;

import android.view.View;

public final class NoOpTapListener implements View.OnClickListener {
    public static final NoOpTapListener INSTANCE = new NoOpTapListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
