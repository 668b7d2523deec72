/*
 * Frame layout that hosts one SparkView filling it and can be told to take all touch events away
 * from that child. When interceptTouchEvent is true, onInterceptTouchEvent claims every touch
 * stream, so events go to this layout instead of the child.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

public final class InterceptFrameLayout extends FrameLayout {
    public boolean interceptTouchEvent;

    public final boolean getInterceptTouchEvent() {
        return this.interceptTouchEvent;
    }

    public final SparkView getView() {
        // Only the first child is checked; an empty layout, or any other view type there, gives
        // null.
        View childAt = getChildCount() > 0 ? getChildAt(0) : null;
        if (childAt instanceof SparkView) {
            return (SparkView) childAt;
        }
        return null;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return this.interceptTouchEvent;
    }

    public final void setInterceptTouchEvent(boolean z) {
        this.interceptTouchEvent = z;
    }

    public final void setView(SparkView sparkView) {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        removeAllViews();
        // Both dimensions are -1, MATCH_PARENT, so the SparkView fills the layout and replaces any
        // previous children.
        addView(sparkView, new ViewGroup.LayoutParams(-1, -1));
    }

    // Bit 2 of the mask marks the attribute set as defaulted
    public InterceptFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public InterceptFrameLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 has bit 2 clear, so the attribute set is kept.
        this(context, attributeSet, 4);
    }

    public InterceptFrameLayout(Context context) {
        // Mask 6 has bit 2 set, so the attribute set is replaced by null.
        this(context, null, 6);
    }
}
