/*
 * Implements the view-tree scroll-changed callback for registration with a ViewTreeObserver.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class ScrollChangedListenerStub implements ViewTreeObserver.OnScrollChangedListener {
    @Override
    public final void onScrollChanged() {
        throw null;
    }
}
