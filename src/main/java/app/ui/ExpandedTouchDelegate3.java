/*
 * Touch delegate that routes events among a list of touch areas. On a down event it offers the
 * event to each area in list order and remembers the first one that consumes it. Move, up and
 * cancel events then go only to that remembered area, and up and cancel clear it.
 */
package app.ui;

public final class ExpandedTouchDelegate3 extends android.view.TouchDelegate {
    /**
     * Area that took the current gesture; null when no area took the down event or the gesture has
     * ended.
     */
    public app.ui.TouchArea activeArea;
    public final java.util.List<app.ui.TouchArea> delegates;

    public ExpandedTouchDelegate3(android.view.View view) {
        // An empty rect is given to the parent, since onTouchEvent never defers to it and hit
        // testing is left to the areas.
        super(new android.graphics.Rect(), view);
        this.delegates = new java.util.ArrayList<>();
    }

    @Override // android.view.TouchDelegate
    public final boolean onTouchEvent(android.view.MotionEvent motionEvent) {
        app.ui.TouchArea touchArea;
        int action = motionEvent.getAction();
        // Action codes: 0 is down, 1 up, 2 move and 3 cancel; any other action returns false.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        return false;
                    }
                    touchArea = this.activeArea;
                    this.activeArea = null;
                } else {
                    touchArea = this.activeArea;
                }
            } else {
                touchArea = this.activeArea;
                this.activeArea = null;
            }
            if (touchArea != null && touchArea.onTouchEvent(motionEvent)) {
                return true;
            }
        } else {
            // Earlier areas win: the first area returning true keeps the whole gesture, so list
            // order sets priority.
            for (int i = 0; i < this.delegates.size(); i++) {
                app.ui.TouchArea touchArea2 = com.bytedance.mt.protector.impl.collections.ListProtector.get(this.delegates, i);
                if (touchArea2.onTouchEvent(motionEvent)) {
                    this.activeArea = touchArea2;
                    return true;
                }
            }
        }
        return false;
    }
}
