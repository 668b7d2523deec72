/*
 * Shared singleton click listener whose onClick ignores every click it receives.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener39 implements View.OnClickListener {
    public static final NoOpClickListener39 INSTANCE = new NoOpClickListener39();

    @Override
    public final void onClick(View view) {
    }
}
