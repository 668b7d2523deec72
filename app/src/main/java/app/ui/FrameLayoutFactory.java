/*
 * Creates a FrameLayout that fills its container, gives it a freshly generated view id, adds it to
 * the container and returns that id so callers can refer to the new frame.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FrameLayoutFactory {

    public static final int createFrameLayout(ViewGroup container) {
        // generateViewId returns an id that does not clash with the resource ids aapt generates
        // for layouts.
        int viewId = View.generateViewId();
        FrameLayout frameLayout = new FrameLayout(container.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ViewUtils5.setLayoutParams(frameLayout, layoutParams);
        frameLayout.setId(viewId);
        container.addView(frameLayout);
        return viewId;
    }
}
