/*
 * Shared click listener that ignores every click; INSTANCE is its single stateless instance.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener34 implements View.OnClickListener {
    public static final NoOpClickListener34 INSTANCE = new NoOpClickListener34();

    @Override
    public final void onClick(View view) {
    }
}
