/*
 * A click listener shared as a single instance whose handler does nothing with any click.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener21 implements View.OnClickListener {
    public static final NoOpClickListener21 INSTANCE = new NoOpClickListener21();

    @Override
    public final void onClick(View view) {
    }
}
