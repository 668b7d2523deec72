/*
 * Click listener that ignores every click, shared through the NO_OP instance.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener18 implements View.OnClickListener {
    public static final NoOpClickListener18 NO_OP = new NoOpClickListener18();

    @Override
    public final void onClick(View view) {
    }
}
