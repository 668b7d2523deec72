/*
 * Handles a tap on the banner's more view: it logs an activity entry for the stage index captured
 * when the handler was built, then forwards the click argument to each listener in the banner's
 * more-click list.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MoreClickHandler
extends LambdaBase
implements Function1 {
    public final PlaybookAnchorBannerView bannerView;
    public final int activeStageIndex;

    @Override
    public final Object invoke(Object p1) {
        DataChannel dataChannel = this.bannerView.dataChannel;
        if (dataChannel != null) {
            PlaybookActivityReporter.reportActivity(dataChannel, this.activeStageIndex, "live_center_view_more");
        }
        for (Function1 function : this.bannerView.getMoreClickListenerList()) {
            function.invoke(p1);
        }
        return Unit.INSTANCE;
    }

    public MoreClickHandler(PlaybookAnchorBannerView playbookAnchorBannerView, int n) {
        super(1);
        this.bannerView = playbookAnchorBannerView;
        this.activeStageIndex = n;
    }
}
