/*
 * Handles a single tap on a session popup's layout by calling the click callback with the layout,
 * the activity resolved from the anchor's context and the session info.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public final class PopupTapListener extends GestureListenerBase {

    public final SessionPopup popup;
    public final LinearLayout layout;

    public PopupTapListener(SessionPopup popup, LinearLayout layout) {
        super();
        this.popup = popup;
        this.layout = layout;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        // Only a popup with no action yet reacts; in any other state the tap is consumed without
        // calling the callback.
        if (popup.state == SessionPopupState.NO_ACTION) {
            Context ctx = popup.anchor.getContext();
            Activity activity = ActivityResolver.findActivity(ctx);
            if (activity == null) {
                // Without an activity, the state stays unchanged and the tap is reported as
                // unhandled.
                return false;
            }
            popup.onClick.invoke(layout, activity, popup.sessionInfo);
            popup.state = SessionPopupState.CLICKED;
        }
        return true;
    }
}
