/*
 * One-shot global layout listener: on the first layout pass it receives, it unregisters itself
 * from the layout container's ViewTreeObserver. It then passes the captured view id to the owner's
 * invite callback.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LinkMicGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutLayerProxy owner;
    public final String viewId;

    public LinkMicGlobalLayoutListener(LayoutLayerProxy androidParticipantComponent, String str) {
        this.owner = androidParticipantComponent;
        this.viewId = str;
    }

    @Override
    public final void onGlobalLayout() {
        LayoutViewProviderImpl it = this.owner.layoutViewProvider;
        if (it != null) {
            View layoutContainer = it.getLayoutContainer();
            if (layoutContainer != null) {
                ViewTreeObserver observer = layoutContainer.getViewTreeObserver();
                if (observer != null) {
                    // Removal comes before onRequest so that later layout passes do not repeat the
                    // request. The listener is also removed from ViewTreeObserverRegistry under
                    // the OnGlobalLayoutListener type.
                    observer.removeOnGlobalLayoutListener(this);
                    ViewTreeObserverRegistry.unregisterObserver(observer, this, ViewTreeObserver.OnGlobalLayoutListener.class);
                }
            }
        }
        // This runs even when the provider, container or observer was null; in that case the
        // request fires but the listener stays registered.
        LinkInviteCallback linkInviteCallback = this.owner.inviteCallback;
        if (linkInviteCallback != null) {
            linkInviteCallback.onRequest(this.viewId);
        }
    }
}
