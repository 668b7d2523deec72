/*
 * Click listener for the retry view that StatefulOverlayController inflates; once the base class's
 * debounce lets a click through, it runs the controller's current retry callback.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebouncedRetryClickListener extends AbstractClickListener {
    public final StatefulOverlayController this$0;

    public DebouncedRetryClickListener(StatefulOverlayController statefulOverlayController) {
        // The 300L interval goes to the debouncing base class, which decides when onDebouncedClick
        // fires.
        super(300L);
        this.this$0 = statefulOverlayController;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            // The callback is read at click time, so a later bind with a new callback takes effect
            // without a new listener.
            Function0<Unit> retryCallback = this.this$0.retryCallback;
            retryCallback.invoke();
        }
    }
}
