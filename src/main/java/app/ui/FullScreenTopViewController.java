/*
 * Mounts and unmounts the full-screen top view slot of an Anole manager in a container, and
 * forwards events to an optional callback host. attach and detach each re-evaluate canShow rather
 * than remembering whether a mount took place. The aweme, callback and manager are fixed at
 * construction.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.IAnoleManager;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FullScreenTopViewController implements AdContainerCallback {
    public final AdCallbackHost callback;
    public final IAnoleManager anoleManager;
    public final Aweme aweme;

    // The full screen top view slot is used only for valid ads whose slot is available
    public final boolean canShow() {
        Aweme aweme = this.aweme;
        return aweme != null && AdUtils2.isValidAd(aweme)
                && this.anoleManager.isSlotAvailable(AnoleSlot.TT_TOPVIEW_FULL_SCREEN.getSlotName());
    }

    public FullScreenTopViewController(Aweme aweme, AdCallbackHost adCallbackHost, IAnoleManager iAnoleManager) {
        this.aweme = aweme;
        this.callback = adCallbackHost;
        this.anoleManager = iAnoleManager;
    }

    @Override // X.AdContainerCallback
    public final void attach(ViewGroup viewGroup) {
        // A null or invalid aweme, or an unavailable slot, makes attach do nothing.
        if (!canShow()) {
            return;
        }
        this.anoleManager.mount(viewGroup, AnoleSlot.TT_TOPVIEW_FULL_SCREEN.getSlotName(), null);
    }

    @Override // X.AdContainerCallback
    public final void detach() {
        // Unmounting runs only while the same check still passes when detach is called.
        if (!canShow()) {
            return;
        }
        this.anoleManager.unmount(AnoleSlot.TT_TOPVIEW_FULL_SCREEN.getSlotName());
    }

    @Override // X.AdContainerCallback
    public final void onEvent(int i) {
        AdCallbackHost adCallbackHost = this.callback;
        // Events are dropped when no callback host was given.
        if (adCallbackHost != null) {
            adCallbackHost.dispatchEvent(i);
        }
    }
}
