/*
 * Click listener whose final onClick ignores every click; INSTANCE offers one shared object.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerAlt2 implements View.OnClickListener {
    public static final NoOpClickListenerAlt2 INSTANCE = new NoOpClickListenerAlt2();

    public NoOpClickListenerAlt2() {
    }

    @Override
    public final void onClick(View v) {
    }
}
