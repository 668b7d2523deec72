/*
 * Click listener that ignores every click; the single shared NO_OP instance can be reused instead
 * of creating new ones.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener38 implements View.OnClickListener {
    public static final NoOpClickListener38 NO_OP = new NoOpClickListener38();

    @Override
    public final void onClick(View view) {
    }
}
