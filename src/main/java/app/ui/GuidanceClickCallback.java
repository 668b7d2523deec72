/*
 * Layout callback that reports a seat-modification popup event for its guide type. It passes the
 * layout's max count minus one, marks the popup as guidance, the action as click, and the choice
 * as cancel.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayoutKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

public final class GuidanceClickCallback implements LayoutCallback6 {

    public final int guideType;

    public GuidanceClickCallback(int guideType) {
        this.guideType = guideType;
    }

    @Override
    public final void onLayout(Layout layout) {
        GuestSeatEventReporter.reportSeatModificationPopup(this.guideType, DslLayoutKt.getMaxCount(layout) - 1, "guidance", "click", "cancel");
    }
}
