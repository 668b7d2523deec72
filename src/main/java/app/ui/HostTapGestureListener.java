/*
 * Turns single taps on a guest panel into actions by role. Taps are ignored entirely while audio
 * is blocked; otherwise a host either opens the user list through the data channel or sends a
 * gift, and a guest panel runs its own click handling.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.ShowUserListDialog;

public final class HostTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GuestPanelView host;

    public HostTapGestureListener(GuestPanelView panelView) {
        host = panelView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        AudioStateHelper audioStateHelper = AudioStateHelper.INSTANCE;
        audioStateHelper.getClass();
        if (AudioStateHelper.isAudioBlocked()) {
            return true;
        }
        if (host.getLayoutBizViewType() == LayoutBizViewType.ANCHOR) {
            // With the user-list switch on, a visible zoom panel alone is enough to open the list;
            // with it off, only interact availability or zoom content leads to a gift.
            if (FeatureSwitch9.isShowUserListEnabled()) {
                if (host.isZoomPanelVisible() || host.isInteractAvailable() || host.hasZoomContent()) {
                    host.dataChannel.notifyEvent(ShowUserListDialog.class);
                }
            } else if (host.isInteractAvailable() || host.hasZoomContent()) {
                host.sendGiftToGuest();
            }
            // Logged for every host tap that gets this far, whether or not an action was taken.
            EventLogger3.logEvent(AudioStateHelper.getAudioStatus());
        } else if (host.getLayoutBizViewType() == LayoutBizViewType.GUEST) {
            host.handleGuestClick();
            return true;
        }
        // Taps on other view types are consumed without any action.
        return true;
    }
}
