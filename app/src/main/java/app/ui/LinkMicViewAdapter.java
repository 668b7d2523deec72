/*
 * Partial LinkMicViewController base whose layout and attach methods are final no-ops, leaving
 * readiness, pause, release and corner events to subclasses.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class LinkMicViewAdapter implements LinkMicViewController {
    @Override
    public final void applyLayoutParams(FrameLayout.LayoutParams params) {

    }

    @Override
    public final void attachTo(ViewGroup container, boolean showUi, boolean flip) {
    }
}
