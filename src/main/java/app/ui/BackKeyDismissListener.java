/*
 * Key listener that acts only when the back key is released. It detaches the layout from its
 * container, recycles the spark view and consumes the event. Every other key or action returns
 * false, so the event keeps propagating.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BackKeyDismissListener implements View.OnKeyListener {
    public final ViewGroup container;
    public final FrameLayout layout;
    /**
     * Stored as a plain View even though the constructor takes a SparkView, which is why onKey
     * checks the type again before recycling.
     */
    public final View sparkView;

    public BackKeyDismissListener(ViewGroup container, FrameLayout layout, SparkView sparkView) {
        this.container = container;
        this.layout = layout;
        this.sparkView = sparkView;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // 4 is the back key code and 1 is the key-up action, so a back press is handled once, on
        // release, and not on key-down.
        if (keyCode == 4 && event.getAction() == 1) {
            ViewGroup container = this.container;
            if (container != null) {
                ViewUtils5.detachView(this.layout, container);
            }

            // Recycling runs even when the container is null and the detach step was skipped.
            View view = this.sparkView;
            if (view instanceof SparkView) {
                ((SparkView) view).recycle(true);
            }
            return true;
        }
        return false;
    }
}
