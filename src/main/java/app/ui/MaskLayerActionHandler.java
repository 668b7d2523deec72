/*
 * Handles the two buttons of a violation mask layer for a live feed card through the
 * MaskLayerWidget that owns it. onHide records that the viewer chose to watch: it marks the view
 * model, fires watchLiveEvent, reports "watch_live" and clears showViolationMaskLayer. onSkip
 * publishes FALSE on the data channel, records action code 200, marks the item selected, shows a
 * toast, moves to the next room and reports "skip". The view model and feed state are fetched
 * again for each step, and a null one only skips that step.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.MaskLayerAndWarningVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.MaskLayerWidget;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class MaskLayerActionHandler implements LivePreviewCallbacks {
    public final MaskLayerWidget widget;

    public MaskLayerActionHandler(MaskLayerWidget maskLayerWidget) {
        this.widget = maskLayerWidget;
    }

    @Override
    public final void onHide() {
        // watchConfirmed and actionCode 300 are set before watchLiveEvent fires, so observers of
        // the event already see them.
        MaskLayerAndWarningVM maskLayerVm = this.widget.getMaskLayerVm();
        if (maskLayerVm != null) {
            maskLayerVm.watchConfirmed = true;
        }
        MaskLayerAndWarningVM maskLayerVm2 = this.widget.getMaskLayerVm();
        if (maskLayerVm2 != null) {
            maskLayerVm2.actionCode = 300;
        }
        MaskLayerAndWarningVM maskLayerVm3 = this.widget.getMaskLayerVm();
        if (maskLayerVm3 != null) {
            maskLayerVm3.watchLiveEvent.setValue(Unit.INSTANCE);
        }
        this.widget.reportAction("watch_live");
        PreviewLiveContextData feedItemState = this.widget.getFeedItemState();
        if (feedItemState != null) {
            // Clearing the flag in the feed item state keeps the violation mask from being shown
            // again for this item.
            feedItemState.showViolationMaskLayer = false;
        }
    }

    @Override
    public final void onSkip() {
        DataChannel dataChannel = this.widget.dataChannel;
        if (dataChannel != null) {
            // FALSE is sent under the BooleanSubject key to whoever listens on the widget's data
            // channel; a missing channel skips this.
            dataChannel.SS0(BooleanSubject.class, Boolean.FALSE);
        }
        MaskLayerAndWarningVM maskLayerVm = this.widget.getMaskLayerVm();
        if (maskLayerVm != null) {
            maskLayerVm.actionCode = 200;
        }
        PreviewLiveContextData feedItemState = this.widget.getFeedItemState();
        if (feedItemState != null) {
            // The item is marked selected before the toast and the move to the next room.
            feedItemState.isSelected = true;
        }
        ToastUtils.show(R.string.ova);
        FeedLiveViewHolderVM feedLiveViewHolderVM = (FeedLiveViewHolderVM) this.widget.viewHolderVm.getValue();
        if (feedLiveViewHolderVM != null) {
            feedLiveViewHolderVM.moveToNextRoom();
        }
        // The skip is reported last, after the move to the next room has been requested.
        this.widget.reportAction("skip");
    }
}
