/*
 * Click listener with an empty onClick, shared through one static instance.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerAlt3 implements View.OnClickListener {
    public static final NoOpClickListenerAlt3 INSTANCE = new NoOpClickListenerAlt3();

    @Override
    public final void onClick(View view) {
    }
}
