/*
 * Layout callback that reports the guidance seat-modification popup as shown. It passes the guide
 * type, the layout's max count minus one, and an empty choice value.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayoutKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

public final class GuidanceShowCallback implements LayoutCallback6 {

    public final int guideType;

    public GuidanceShowCallback(int guideType) {
        this.guideType = guideType;
    }

    @Override
    public final void onLayout(Layout layout) {
        GuestSeatEventReporter.reportSeatModificationPopup(this.guideType, DslLayoutKt.getMaxCount(layout) - 1, "guidance", "show", "");
    }
}
