/*
 * Touch listener for a PoiAnchorView2 that reports each event to the view's event helper and feeds
 * it to a gesture detector.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class PoiAnchorGestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    public final PoiAnchorView2 host;

    public PoiAnchorGestureTouchListener(PoiAnchorView2 poiAnchorView2, GestureDetector detector) {
        this.host = poiAnchorView2;
        this.gestureDetector = detector;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MusicPageContext musicPageContext = this.host.musicPageContext;
        // Reporting is skipped while the host has no page context; the detector runs either way.
        if (musicPageContext != null) {
            this.host.mobEventHelper.handleTouch(motionEvent, musicPageContext.getSessionId(), musicPageContext.getPageInfo());
        }
        this.gestureDetector.onTouchEvent(motionEvent);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
