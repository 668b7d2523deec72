/*
 * Touch listener that forwards every touch event, with its gesture detector and view, to a
 * CellGradualComponent.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.feed.platform.cell.gradual.CellGradualComponent;

public final class GradualTouchListener implements View.OnTouchListener {
    public final CellGradualComponent component;
    public final GestureDetector detector;

    public GradualTouchListener(CellGradualComponent cellGradualComponent, GestureDetector gestureDetector) {
        this.component = cellGradualComponent;
        this.detector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.component.dispatchTouch(this.detector, motionEvent, view);
        // Returning true marks each event consumed, so this view keeps receiving the rest of the
        // gesture regardless of what dispatchTouch did.
        return true;
    }
}
