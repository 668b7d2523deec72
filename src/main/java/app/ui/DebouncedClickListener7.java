/*
 * Click handler for the banner panel's button; the superclass receives 300L, and each click that
 * reaches onDebouncedClick runs the panel's callback.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener7 extends DebouncedClickListener9 {
    public final SpaceBannerPanel panel;

    public DebouncedClickListener7(SpaceBannerPanel spaceBannerPanel) {
        super(300L);
        this.panel = spaceBannerPanel;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // A null view is ignored; the callback is read from the panel at click time, so a later
        // bind that replaces it takes effect here.
        if (view != null) {
            Function0<Unit> cb = panel.callback;
            if (cb == null)
                cb = null;
            if (cb != null)
                cb.invoke();
        }
    }
}
