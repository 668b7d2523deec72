/*
 * A shared click listener whose handler ignores every click, used through the single INSTANCE.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListener4 implements View.OnClickListener {
    public static final EmptyClickListener4 INSTANCE = new EmptyClickListener4();

    @Override
    public final void onClick(View it) {}
}
