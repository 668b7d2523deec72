/*
 * Shared singleton click listener that ignores every click it receives.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener57 implements View.OnClickListener {
    public static final NoOpClickListener57 instance = new NoOpClickListener57();

    @Override
    public final void onClick(View view) {
    }
}
