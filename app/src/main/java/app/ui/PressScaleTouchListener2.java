/*
 * Touch listener that shrinks a view to half size on press and restores full size on release or
 * cancel. It then returns the view's own touch result, so clicks still register.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class PressScaleTouchListener2 implements View.OnTouchListener {
    public final float pressedScale;
    public final float releasedScale;

    public PressScaleTouchListener2() {
        this.pressedScale = 0.5f;
        this.releasedScale = 1.0f;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Compares the unmasked action: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
        if (action != 0) {
            if (action == 1 || action == 3) {
                ViewUtils5.setScale(view, this.releasedScale);
            }
        } else {
            ViewUtils5.setScale(view, this.pressedScale);
        }
        return view.onTouchEvent(motionEvent);
    }
}
