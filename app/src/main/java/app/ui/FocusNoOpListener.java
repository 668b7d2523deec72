/*
 * Shared singleton focus-change listener whose onFocusChange has an empty body, so focus events
 * have no effect.
 */
package app.ui;

import android.view.View;

public final class FocusNoOpListener implements View.OnFocusChangeListener {
    public static final FocusNoOpListener INSTANCE = new FocusNoOpListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
    }
}
