/*
 * Singleton click listener whose onClick does nothing, so clicks are accepted and ignored.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener32 implements View.OnClickListener {
    public static final NoOpClickListener32 INSTANCE = new NoOpClickListener32();

    @Override
    public final void onClick(View it) {
    }
}
