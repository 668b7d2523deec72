/*
 * Counts viewer openings of the direct-message chat for a SKU DM assem. onOpen adds one to
 * smb_viewer_dm_open_count through SmbRoomFeature, using the assem's chatShown flag as the guard,
 * and onClose clears that flag; the two finished callbacks do nothing. Example: open, open, close,
 * open adds 2.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.sku.PcsServiceSkuDMAssem;

public final class DmViewerListener implements LifecycleListener10 {
    public final PcsServiceSkuDMAssem assem;

    public DmViewerListener(PcsServiceSkuDMAssem pcsServiceSkuDMAssem) {
        this.assem = pcsServiceSkuDMAssem;
    }

    @Override
    public final void onOpen() {
        PcsServiceSkuDMAssem pcsServiceSkuDMAssem = this.assem;
        // count each opening only once until it is closed again
        if (!pcsServiceSkuDMAssem.chatShown) {
            pcsServiceSkuDMAssem.chatShown = true;
            SmbRoomFeature.instance.increment(1, "smb_viewer_dm_open_count");
        }
    }

    @Override
    public final void onOpenFinished() {
    }

    @Override
    public final void onClose() {
        this.assem.chatShown = false;
    }

    @Override
    public final void onCloseFinished() {
    }
}
