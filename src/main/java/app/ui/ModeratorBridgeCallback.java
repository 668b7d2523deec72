/*
 * Kit callback that hides the moderator assem's container view when a kit view fails to load; the
 * failing view and message are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.assem.PcsServiceModeratorAssem;

public final class ModeratorBridgeCallback extends KitLinkedNode {
    public final PcsServiceModeratorAssem assem;

    public ModeratorBridgeCallback(PcsServiceModeratorAssem assem) {
        super();
        this.assem = assem;
    }

    @Override
    public final void onLoadError(KitView view, String message) {
        LiveUtilsKt.setGone(this.assem.getContainerView());
    }
}
