/*
 * Shared singleton click listener whose onClick does nothing with any view.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener35 implements View.OnClickListener {
    public static final NoOpClickListener35 INSTANCE = new NoOpClickListener35();

    @Override
    public final void onClick(View view) {
    }
}
