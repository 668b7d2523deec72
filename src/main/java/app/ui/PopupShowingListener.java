/*
 * When a popup starts showing, logs its id, then posts a PopupShowRunnable carrying the banner
 * manager and the constant 48 onto the manager's container view. If the container is null, only
 * the log happens.
 */
package app.ui;

import app.lambda.PopupShowRunnable;

import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PopupShowingListener implements PopupShowingCallback {
    public final ProfileBannerContainerManager controller;

    @Override
    public final void onPopupShowing(PopupElement popup) {
        ProfileBannerContainerManager manager = this.controller;
        ProfileBannerLog.logDebug("popup showing, dismiss banner. popupId=" + popup.getId());
        ViewGroup container = manager.container;
        if (container != null) {
            HandlerHook.viewPost(container, new PopupShowRunnable(manager, 48));
        }
    }

    public PopupShowingListener(ProfileBannerContainerManager controller) {
        this.controller = controller;
    }
}
