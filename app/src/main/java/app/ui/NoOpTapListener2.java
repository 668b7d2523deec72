/*
 * Shared click listener that ignores every click; callers use the static instance.
 */
package app.ui;

import android.view.View;

public final class NoOpTapListener2 implements View.OnClickListener {
    public static final NoOpTapListener2 instance = new NoOpTapListener2();

    @Override
    public final void onClick(View view) {
    }
}
