/*
 * Click listener that ignores every click; the single shared instance lives in a static field.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener17 implements View.OnClickListener {
    public static final NoOpClickListener17 noOpClickListener = new NoOpClickListener17();

    @Override
    public final void onClick(final View view) {
    }
}
