/*
 * A click listener that ignores every click, shared through one static instance.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener63 implements View.OnClickListener {
    public static final NoOpClickListener63 INSTANCE = new NoOpClickListener63();

    @Override
    public final void onClick(View view) {

    }
}
