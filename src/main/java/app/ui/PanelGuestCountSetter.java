/*
 * Layout callback that subtracts one from the layout's max count and highlights that number
 * through highlightGridGuestCount. For example, max count 7 highlights 6.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayoutKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

public final class PanelGuestCountSetter implements LayoutCallback6 {

    public final LayoutSettingContract settingContract;

    public PanelGuestCountSetter(LayoutSettingContract settingContract) {
        this.settingContract = settingContract;
    }

    @Override
    public final void onLayout(Layout layout) {
        settingContract.highlightGridGuestCount(DslLayoutKt.getMaxCount(layout) - 1);
    }
}
