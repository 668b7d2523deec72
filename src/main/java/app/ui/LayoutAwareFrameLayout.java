/*
 * FrameLayout that measures FixedSizeView children differently from other children and notifies
 * its LayoutHost at the end of every layout pass. The HostContext is handed to the FrameLayout
 * constructor as its Context.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import app.lynx.HostContext;

public final class LayoutAwareFrameLayout extends FrameLayout {

    public final LayoutHost host;

    public LayoutAwareFrameLayout(LayoutHost layoutHost, HostContext hostContext) {
        super(hostContext);
        this.host = layoutHost;
    }

    @Override // android.view.ViewGroup
    public final void measureChildWithMargins(View view, int i, int i2, int i3, int i4) {
        // A FixedSizeView child gets its own last measured width and height passed straight back
        // as the measure arguments, not specs derived from this parent.
        if (view instanceof FixedSizeView) {
            view.measure(view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            super.measureChildWithMargins(view, i, i2, i3, i4);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // A NullPointerException from the framework layout is reported and swallowed, so
        // notifyLayoutComplete still runs after a failed pass.
        try {
            super.onLayout(z, i, i2, i3, i4);
        } catch (NullPointerException e) {
            ErrorReporter.reportError(e);
        }
        this.host.notifyLayoutComplete();
    }
}
