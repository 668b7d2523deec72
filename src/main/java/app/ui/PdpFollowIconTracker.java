/*
 * Sends the pdp_follow_icon tracking event through the nav bar view model's leftIcon tracker,
 * immediately on confirm and deferred on cancel. Both callbacks send the params map given at
 * construction, and both do nothing when the tracker is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpHeadNavBarWidget;

import java.util.HashMap;

public final class PdpFollowIconTracker implements ActionCallback33 {
    public final HashMap<String, Object> params;
    public final PdpHeadNavBarWidget widget;

    public PdpFollowIconTracker(PdpHeadNavBarWidget widget, HashMap<String, Object> params) {
        this.widget = widget;
        this.params = params;
    }

    @Override
    public final void onConfirm() {
        // The view model is read at call time, not at construction, so a tracker set later is
        // still used.
        PdpHeadNavBarWidgetViewModel viewModel = widget.getViewModel();
        PdpTracker2 tracker = viewModel.leftIcon;
        if (tracker != null) {
            PdpTracker2.sendTrackEvent(tracker, "pdp_follow_icon", params, null, null, null, 28);
        }
    }

    @Override
    public final void onCancel() {
        PdpHeadNavBarWidgetViewModel viewModel = widget.getViewModel();
        PdpTracker2 tracker = viewModel.leftIcon;
        if (tracker != null) {
            PdpTracker2.sendTrackEventLater(tracker, "pdp_follow_icon", params, null, null, 12);
        }
    }
}
