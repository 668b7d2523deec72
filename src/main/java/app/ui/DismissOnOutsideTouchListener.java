/*
 * Hides the keyboard when a touch starts outside two specific child views of the given view. Only
 * onTouchEvent inspects events, and only for touch-down; onTouchDown does nothing.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class DismissOnOutsideTouchListener implements TouchEventListener12 {
    public final AnimatedScene component;
    public final View view;

    public DismissOnOutsideTouchListener(AnimatedScene component, View view) {
        this.component = component;
        this.view = view;
    }

    @Override
    public final void onTouchDown(MotionEvent motionEvent) {
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so moves, ups and cancels are ignored.
        if (motionEvent.getAction() == 0) {
            // Raw coordinates are relative to the screen rather than to the view that received the
            // event.
            int x = (int) motionEvent.getRawX();
            int y = (int) motionEvent.getRawY();
            AnimatedScene component = this.component;
            View view = this.view;
            component.getClass();
            View findViewById = view.findViewById(R.id.ddd);
            View findViewById2 = view.findViewById(R.id.dd3);
            // A point inside either child keeps the keyboard as it is; only a point outside both
            // children reaches the branch below.
            if (!ViewUtils11.isPointInView(x, y, findViewById) && !ViewUtils11.isPointInView(x, y, findViewById2)) {
                // The actions object is cast to InputActions, and its keyboard-visibility callback
                // is invoked with false.
                Object actions = this.component.getActions();
                ((InputActions) actions).onKeyboardVisibilityChanged.invoke(Boolean.FALSE);
            }
        }
    }
}
