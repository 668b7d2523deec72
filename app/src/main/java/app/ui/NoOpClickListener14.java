/*
 * Click listener whose onClick does nothing; use the shared INSTANCE singleton.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener14 implements View.OnClickListener {
    public static final NoOpClickListener14 INSTANCE = new NoOpClickListener14();

    @Override
    public final void onClick(View view) {
    }
}
