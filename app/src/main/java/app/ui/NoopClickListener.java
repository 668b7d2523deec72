/*
 * One shared click listener whose onClick does nothing; callers use INSTANCE rather than
 * allocating.
 */
package app.ui;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
    public static final NoopClickListener INSTANCE = new NoopClickListener();

    @Override
    public final void onClick(View v) {
    }
}
