/*
 * Shared singleton click listener whose onClick ignores every click.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener48 implements View.OnClickListener {
    public static final NoOpClickListener48 INSTANCE = new NoOpClickListener48();

    @Override
    public final void onClick(View view) {
    }
}
