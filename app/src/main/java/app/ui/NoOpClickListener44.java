/*
 * Click listener whose onClick does nothing; the single INSTANCE made in the static block can be
 * shared by any view that needs an inert handler.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener44 implements View.OnClickListener {

    public static final NoOpClickListener44 INSTANCE;

    static {
        INSTANCE = new NoOpClickListener44();
    }

    public NoOpClickListener44() {
    }

    @Override
    public final void onClick(View view) {
    }
}
