/*
 * Shared singleton focus-change listener whose onFocusChange has an empty body, so focus events do
 * nothing.
 */
package app.ui;

import android.view.View;

public final class NoOpFocusListener implements View.OnFocusChangeListener {
    public static final NoOpFocusListener INSTANCE = new NoOpFocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
    }
}
