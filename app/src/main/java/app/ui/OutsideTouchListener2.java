/*
 * Touch listener for a dialog's window that lets touches inside the content area pass through
 * untouched. A touch landing outside that area is copied and rewritten so that the dialog's own
 * onTouchEvent treats it as an outside touch. The constructor captures the dialog, an offset taken
 * from a Rect, and the platform's scaled window touch slop. onTouch then rebuilds the content
 * bounds on each event from the content view's current position and size.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener2 implements View.OnTouchListener {
    public final Dialog dialog;
    /**
     * Only the left and top of the Rect are kept, and they shift the content bounds; its right and
     * bottom are ignored because width and height come from the content view itself.
     */
    public final int rectLeft;
    public final int rectTop;
    public final int touchSlop;

    public OutsideTouchListener2(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.rectLeft = rect.left;
        this.rectTop = rect.top;
        // Read once per listener from the dialog's context and used below to push a synthetic
        // event far enough outside the window.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The content frame is looked up on every event, so the bounds follow any layout change
        // made after construction.
        View findViewById = view.findViewById(android.R.id.content);
        int left = findViewById.getLeft() + this.rectLeft;
        int width = findViewById.getWidth() + left;
        int top = findViewById.getTop() + this.rectTop;
        // Example: content at left 0, top 0, size 300x200, with a rect offset of (20, 40), gives
        // bounds spanning x 20..320 and y 40..240.
        RectF rectF = new RectF(left, top, width, findViewById.getHeight() + top);
        float x = motionEvent.getX();
        // Returning false here leaves the event unconsumed, so normal dispatch to the dialog's
        // views goes on.
        if (rectF.contains(x, motionEvent.getY())) {
            return false;
        }
        // A copy is edited so the caller's event stays unchanged.
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // 4 is MotionEvent.ACTION_OUTSIDE, so a release outside the content area reaches the
            // dialog as an outside touch.
            obtain.setAction(4);
        }
        // On releases before Android P the copy is instead turned into ACTION_DOWN (0). It is also
        // placed one pixel beyond the touch slop up and to the left of the window origin, which
        // overrides the ACTION_OUTSIDE set just above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            obtain.setAction(0);
            int i = this.touchSlop;
            obtain.setLocation(-i - 1, -i - 1);
        }
        // The touched view's click handling runs first; the dialog then decides whether the
        // outside event is consumed.
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
