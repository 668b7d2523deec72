/*
 * Click listener that ignores every click; the MaskCallbacks instance can be reused wherever a
 * listener must be supplied.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener9 implements View.OnClickListener {
    public static final NoOpClickListener9 MaskCallbacks = new NoOpClickListener9();

    public NoOpClickListener9() {
    }

    @Override
    public void onClick(View view) {
    }
}
