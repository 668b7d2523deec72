/*
 * A zero-argument header action. It reports a "click"/"refresh" component event with the track
 * params from getVm20, then runs that object's reload action if one is set.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkHeaderAssem;

import kotlin.jvm.functions.Function0;

public final class HeaderRefreshAction extends Lambda implements Function0 {
    public final PcsThirdPartyLinkHeaderAssem headerAssem;

    public HeaderRefreshAction(PcsThirdPartyLinkHeaderAssem headerAssem) {
        super(0);
        this.headerAssem = headerAssem;
    }

    @Override
    public final Object invoke() {
        // The event is sent before the reload check, so it goes out even when reloadAction is
        // null.
        ThirdPartyEventReporter.reportComponent("click", "refresh", false, this.headerAssem.getVm20().getTrackParams());
        ReloadCallback reloadAction = this.headerAssem.getVm20().reloadAction;
        if (reloadAction != null) {
            reloadAction.invoke();
        }
        // Boolean.TRUE comes back whether or not a reload ran.
        return Boolean.TRUE;
    }
}
