/*
 * When a popup is dismissed, logs its id, then posts a PopupDismissRunnable carrying the popup,
 * the banner manager and the constant 16 onto the manager's container view. If the container is
 * null, only the log happens.
 */
package app.ui;

import app.lambda.PopupDismissRunnable;

import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PopupDismissListener10 implements PopupDismissCallback {
    public final ProfileBannerContainerManager controller;

    @Override
    public final void onPopupDismiss(PopupElement popup) {
        ProfileBannerContainerManager manager = this.controller;
        ProfileBannerLog.logDebug("onPopupDismiss, show banner. popupId=" + popup.getId());
        ViewGroup container = manager.container;
        if (container != null) {
            HandlerHook.viewPost(container, new PopupDismissRunnable(popup, manager, 16));
        }
    }

    public PopupDismissListener10(ProfileBannerContainerManager controller) {
        this.controller = controller;
    }
}
