/*
 * Forwards each visibility change straight to the wrapped guest widget's setVisible, passing the
 * flag unchanged.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;

public final class GuestWidgetVisibilityListener implements VisibilityListener7 {
    public final MultiGuestV3GuestWidget widget;

    public GuestWidgetVisibilityListener(MultiGuestV3GuestWidget guestWidget) {
        this.widget = guestWidget;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.widget.setVisible(visible);
    }
}
