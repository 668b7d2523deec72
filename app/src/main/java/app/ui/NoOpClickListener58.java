/*
 * Click listener that ignores every click, shared through one static instance.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener58 implements View.OnClickListener {
    public static final NoOpClickListener58 INSTANCE = new NoOpClickListener58();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
