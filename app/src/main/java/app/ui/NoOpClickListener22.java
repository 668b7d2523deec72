/*
 * Click listener that ignores every click; LongPressListener installs one in its constructor.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener22 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
