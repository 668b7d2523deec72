/*
 * Click listener whose onClick ignores the view and does nothing; reuse INSTANCE.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener29 implements View.OnClickListener {
    public static final NoOpClickListener29 INSTANCE = new NoOpClickListener29();

    @Override
    public final void onClick(View view) {
    }
}
