/*
 * Layout callback for the confirm path. On receiving the layout, it asks the contract to show the
 * guest-limit confirmation with the layout's max count and the stored layout id, display id and
 * completion callback, then reports a guidance click.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayoutKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuestCountLayoutCallback implements LayoutCallback6 {
    public final Function0<Unit> callback;
    public final LayoutSettingContract contract;
    public final int displayId;
    public final String layoutId;
    public final int sourceType;

    public GuestCountLayoutCallback(LayoutSettingContract layoutSettingContract, String str, int i, Function0<Unit> function0, int i2) {
        this.contract = layoutSettingContract;
        this.layoutId = str;
        this.displayId = i;
        this.callback = function0;
        this.sourceType = i2;
    }

    @Override
    public final void onLayoutReceived(Layout layout) {
        this.contract.showGuestLimitConfirm(DslLayoutKt.getMaxCount(layout), this.layoutId, this.displayId, null, null, this.callback);
        // Here sourceType fills the first reported figure, and the new guest count is max count
        // minus one, e.g. 6 becomes 5.
        GuestSeatEventReporter.reportSeatModificationPopup(this.sourceType, DslLayoutKt.getMaxCount(layout) - 1, "guidance", "click", "change");
    }
}
