/*
 * Shared click listener that ignores every click; callers use the static instance.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener55 implements View.OnClickListener {
    public static final NoOpClickListener55 instance = new NoOpClickListener55();

    @Override
    public final void onClick(View view) {
    }
}
