/*
 * Layout callback that turns the layout's max count into a guest count by subtracting one and
 * highlights that number through highlightPanelGuestCount. For example, a layout with max count 9
 * highlights 8.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayoutKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

public final class GridGuestCountSetter implements LayoutCallback6 {

    public final LayoutSettingContract settingContract;

    public GridGuestCountSetter(LayoutSettingContract settingContract) {
        this.settingContract = settingContract;
    }

    @Override
    public final void onLayout(Layout layout) {
        settingContract.highlightPanelGuestCount(DslLayoutKt.getMaxCount(layout) - 1);
    }
}
