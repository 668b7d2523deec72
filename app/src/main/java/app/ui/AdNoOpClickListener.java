/*
 * Shared singleton click listener that ignores every click; reuse INSTANCE instead of creating new
 * instances.
 */
package app.ui;

import android.view.View;

public final class AdNoOpClickListener implements View.OnClickListener {
    public static final AdNoOpClickListener INSTANCE = new AdNoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
