/*
 * Frame layout that can block touch input to its whole child group. When setGroupClickable(false)
 * clears the clickable flag, onInterceptTouchEvent claims every touch event, so children stop
 * receiving touches until the flag is set back to true.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class GroupClickLayout extends FrameLayout {

    // Not meant to be called; always throws.
    public GroupClickLayout() {
        super(null);
        throw null;
    }

    public GroupClickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layouts inflated from XML start out passing touches through to their children.
        this.clickable = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true intercepts the gesture, so touch events go to this layout and not to the
        // child under the finger.
        if (!clickable) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    public final void setGroupClickable(boolean groupClickable) {
        clickable = groupClickable;
    }

    public boolean clickable;
}
