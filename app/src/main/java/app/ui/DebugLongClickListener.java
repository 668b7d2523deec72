/*
 * Shared long-click handler that hands a fixed debug text to ToastBuilder6 and calls show, for any
 * view it is attached to.
 */
package app.ui;

import android.view.View;

public final class DebugLongClickListener implements View.OnLongClickListener {
    public static final DebugLongClickListener INSTANCE = new DebugLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        ToastBuilder6 toastBuilder = new ToastBuilder6(view);
        toastBuilder.setText("Debug: CartEntryView From CartService.");
        toastBuilder.show();
        // Returning true marks the long click as consumed.
        return true;
    }
}
