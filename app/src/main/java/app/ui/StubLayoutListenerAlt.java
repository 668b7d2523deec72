/*
 * Global-layout listener whose callback throws, since throw null raises a NullPointerException, on
 * every layout pass.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class StubLayoutListenerAlt implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        throw null;
    }
}
