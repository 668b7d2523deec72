/*
 * Shared singleton click listener whose onClick ignores every click it receives.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener37 implements View.OnClickListener {

    public static final NoOpClickListener37 INSTANCE = new NoOpClickListener37();

    @Override
    public final void onClick(View view) {
    }
}
