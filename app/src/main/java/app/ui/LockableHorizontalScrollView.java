/*
 * A horizontal scroll view whose touch handling can be switched off. While scrollable is false,
 * both interception and touch handling return false without calling the superclass.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class LockableHorizontalScrollView extends HorizontalScrollView {

    /**
     * Defaults to true, so the view scrolls normally until setScrollable(false) is called.
     */
    public boolean scrollable = true;

    public LockableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollable && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return scrollable && super.onTouchEvent(event);
    }

    public void setScrollable(boolean value) {
        this.scrollable = value;
    }
}
