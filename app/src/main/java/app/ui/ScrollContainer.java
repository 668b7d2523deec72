/*
 * A NestedScrollView whose touch handling can be switched off and whose vertical scroll bar can be
 * toggled. setScrollEnabled sets touchEnabled, which both touch overrides check before delegating
 * to the superclass. ScrollTemplate drives both setters from template properties.
 */
package app.ui;


import androidx.core.widget.NestedScrollView;
import android.content.Context;
import android.view.MotionEvent;

public final class ScrollContainer extends NestedScrollView {

    public boolean touchEnabled = true;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false stops this view from claiming the gesture, so dragging no longer scrolls
        // while touch is disabled.
        return this.touchEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return this.touchEnabled ? super.onTouchEvent(event) : false;
    }

    public final void setScrollBarVisible(boolean showScrollBar) {
        setVerticalScrollBarEnabled(showScrollBar);
        if (showScrollBar) {
            // awakenScrollBars shows the bar briefly, so a newly enabled bar appears without
            // waiting for a scroll.
            awakenScrollBars();
        }
        invalidate();
    }

    public final void setScrollEnabled(boolean scrollEnable) {
        this.touchEnabled = scrollEnable;
    }

    public ScrollContainer(Context context) {
        super(context);
        setVerticalScrollBarEnabled(true);
    }
}
