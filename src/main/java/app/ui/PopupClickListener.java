/*
 * Handles a tap on the tip popup by passing its container view, the host activity and the session
 * info to the popup's click callback, then marking it clicked.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

public final class PopupClickListener extends GestureListenerBase {

    public final TipPopupWindow2 popup;
    public final Context context;

    public PopupClickListener(Context context, TipPopupWindow2 popup) {
        super();
        this.context = context;
        this.popup = popup;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        Activity activity = ActivityResolver.findActivity(context);
        if (activity == null) {
            // With no resolvable activity, the tap is reported as unhandled and the state is left
            // unchanged.
            return false;
        }
        popup.onClick.invoke(popup.containerView, activity, popup.sessionInfo);
        popup.state = TipPopupState.CLICKED;
        return true;
    }
}
