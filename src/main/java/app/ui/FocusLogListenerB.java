/*
 * Shared singleton focus listener that reads LogConfig.blackDenseRegionValue into a local on both
 * focus gain and focus loss, then returns.
 */
package app.ui;

import android.view.View;

public final class FocusLogListenerB implements View.OnFocusChangeListener {
    public static final FocusLogListenerB INSTANCE = new FocusLogListenerB();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            int level = LogConfig.blackDenseRegionValue;
            return;
        }
        int level = LogConfig.blackDenseRegionValue;
    }
}
