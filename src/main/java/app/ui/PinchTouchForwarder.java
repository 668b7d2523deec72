/*
 * Touch listener that forwards each event to the pinch component's zoom controller and returns
 * that controller's result. With no controller set, it consumes nothing. The controller field is
 * read per event, so a controller attached later takes effect at once.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.feed.platform.cell.pinch.PinchComponent;

public final class PinchTouchForwarder implements View.OnTouchListener {
    public final PinchComponent component;

    public PinchTouchForwarder(PinchComponent pinchComponent) {
        this.component = pinchComponent;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PinchZoomController2 pinchZoomController2 = this.component.pinchController;
        if (pinchZoomController2 != null) {
            return pinchZoomController2.onTouchEvent(motionEvent);
        }
        return false;
    }
}
