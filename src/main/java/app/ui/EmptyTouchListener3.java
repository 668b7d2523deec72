/*
 * Touch listener that ignores every MotionEvent it receives.
 */
package app.ui;

import android.view.MotionEvent;

public final class EmptyTouchListener3 implements TouchEventListener6 {
    @Override
    public final void onTouchEvent(MotionEvent event) {
    }
}
