/*
 * Insets listener that leaves the view untouched and returns the incoming snapshot unchanged.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;

/**
 * @see LiveSheetFragment
 * @see TopInsetsListener3
 */
public final class NoOpInsetsListener3 implements InsetsApplyListener {
    @Override
    public final InsetsSnapshot onApplyWindowInsets(
            View v,
            InsetsSnapshot insets) {
        // do nothing
        return insets;
    }
}
