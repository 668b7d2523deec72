/*
 * Shared singleton click listener whose onClick ignores every click.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener68 implements View.OnClickListener {
    public static final NoOpClickListener68 INSTANCE = new NoOpClickListener68();

    @Override
    public final void onClick(View v) {
    }

}
