/*
 * Click listener whose onClick ignores every click, shared through the single INSTANCE.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerAlt implements View.OnClickListener {
    public static final NoOpClickListenerAlt INSTANCE = new NoOpClickListenerAlt();
    @Override public void onClick(View v) {}
}
