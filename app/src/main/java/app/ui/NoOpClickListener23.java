/*
 * Click listener whose onClick does nothing, shared through the single INSTANCE rather than new
 * objects.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener23 implements View.OnClickListener {
    public static final NoOpClickListener23 INSTANCE = new NoOpClickListener23();

    @Override
    public final void onClick(View v) {
    }
}
