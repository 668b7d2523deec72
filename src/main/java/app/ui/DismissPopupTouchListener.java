/*
 * Dismisses the host's super-entrance, upload and live popups at the start of any touch gesture.
 */
package app.ui;

import android.view.MotionEvent;

public final class DismissPopupTouchListener implements TouchEventListener10 {
    public final ActivityComponent cameraHost;

    public DismissPopupTouchListener(ActivityComponent cameraHost) {
        this.cameraHost = cameraHost;
    }

    @Override
    public void dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers the dismissals; a null event and every other action are
        // ignored, so a gesture dismisses once rather than on every move.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.cameraHost.dismissSuperEntranceEvent();
            this.cameraHost.dismissUploadPopEntranceEvent();
            this.cameraHost.dismissLivePopupEvent();
        }
    }
}
