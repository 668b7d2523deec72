/*
 * Reacts to a layout change by asking the link room controller to set the maximum positions to the
 * new layout's max count and id on the stored display. The result goes to a LayoutResultCallback
 * bound to that layout and panel state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayoutKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import webcast.data.multilive_biz.BizChangeLayoutParams;

public final class LayoutChangeCallback implements LayoutCallback {
    public final AnchorPanelState anchorPanelState;
    public final int displayId;

    public LayoutChangeCallback(int displayId, AnchorPanelState anchorPanelState) {
        this.displayId = displayId;
        this.anchorPanelState = anchorPanelState;
    }

    @Override
    public void onLayoutChanged(Layout layout) {
        // A null layout or a missing controller means no request is sent.
        if (layout != null) {
            int displayId = this.displayId;
            AnchorPanelState anchorPanelState = this.anchorPanelState;
            LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
            if (linkRoomController != null) {
                // The count is taken from the received layout itself, so the request always
                // matches the layout just delivered.
                int maxCount = DslLayoutKt.getMaxCount(layout);
                String layoutId = layout.getLayoutId();
                BizChangeLayoutParams bizChangeLayoutParams = new BizChangeLayoutParams();
                bizChangeLayoutParams.displayId = displayId;
                linkRoomController.changeMaxPosition(new ChangeMaxPositionParam(maxCount, layoutId, bizChangeLayoutParams), new LayoutResultCallback(layout, anchorPanelState, 1));
            }
        }
    }
}
