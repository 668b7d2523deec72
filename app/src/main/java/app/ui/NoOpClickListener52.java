/*
 * Supplies one shared click listener whose onClick ignores every click, so a view can take clicks
 * without reacting to them.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener52 implements View.OnClickListener {
    public static final NoOpClickListener52 INSTANCE = new NoOpClickListener52();

    @Override
    public final void onClick(View v) {
        // 什么都不做
    }
}
