/*
 * Reacts to mask-layer state changes for a live preview card by driving the subscribe mask widget,
 * the player view model and the subscribe view model's timing config. A hide state closes the
 * subscribe mask and signals the player. A show state either reopens the mask with a disabled
 * timer or reports preview time. Every path except the reopen path ends by resetting
 * timeConfigData to a default FlagTimeConfig.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewTopMaskLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.SubscribeMaskLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.subscribe.SubscribeMaskLayerVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM;

import kotlin.Unit;

public final class LivePreviewMaskObserver<T> implements Observer {
    public final LivePreviewTopMaskLayerWidget widget;

    public LivePreviewMaskObserver(LivePreviewTopMaskLayerWidget livePreviewTopMaskLayerWidget) {
        this.widget = livePreviewTopMaskLayerWidget;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes the observed live data only carries MaskLayerState; any other value
        // throws ClassCastException, and a null value throws on the field read below.
        MaskLayerState maskLayerState = (MaskLayerState) obj;
        if (maskLayerState.shouldHide) {
            LivePreviewTopMaskLayerWidget livePreviewTopMaskLayerWidget = this.widget;
            SubscribeMaskLayerWidget subscribeMaskLayerWidget = livePreviewTopMaskLayerWidget.subscribeMaskLayerWidget;
            // The subscribe widget is hidden only once it exists and is initialized, and its feed
            // item state then has showSubscribeMaskLayer cleared so the card does not reopen it.
            if (subscribeMaskLayerWidget != null && subscribeMaskLayerWidget.isInitialized()) {
                subscribeMaskLayerWidget.hide();
                PreviewLiveContextData previewLiveContextData = subscribeMaskLayerWidget.getFeedItemState();
                if (previewLiveContextData != null) {
                    previewLiveContextData.showSubscribeMaskLayer = false;
                }
            }
            LivePreviewPlayerVM playerVm = livePreviewTopMaskLayerWidget.getPlayerVm();
            if (playerVm != null) {
                // maskHiddenEvent gets a Unit value each time a hide state arrives, so player-side
                // observers learn that the mask went away.
                MutableLiveData liveData = playerVm.maskHiddenEvent;
                if (liveData != null) {
                    liveData.setValue(Unit.INSTANCE);
                }
            }
        } else {
            // The not-reporting show path disables the timer with FlagTimeConfig(false, -1L),
            // reopens the mask and returns early, so it skips the default reset at the end.
            if (!maskLayerState.shouldReport) {
                SubscribeMaskLayerVM subscribeMaskLayerVM = (SubscribeMaskLayerVM) this.widget.subscribeMaskLayerVm.getValue();
                if (subscribeMaskLayerVM != null) {
                    MutableLiveData mutableLiveData = subscribeMaskLayerVM.timeConfigData;
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(new FlagTimeConfig(false, -1L));
                    }
                }
                this.widget.showMaskLayer(true);
                return;
            }
            // When reporting is requested, preview time is reported and control falls through to
            // the shared reset below.
            SubscribeMaskLayerVM subscribeMaskLayerVM = (SubscribeMaskLayerVM) this.widget.subscribeMaskLayerVm.getValue();
            if (subscribeMaskLayerVM != null) {
                subscribeMaskLayerVM.reportPreviewTime(true);
            }
        }
        // The hide path and the report path both arrive here, and the view model is read again for
        // this reset.
        SubscribeMaskLayerVM subscribeMaskLayerVM = (SubscribeMaskLayerVM) this.widget.subscribeMaskLayerVm.getValue();
        if (subscribeMaskLayerVM != null) {
            MutableLiveData mutableLiveData = subscribeMaskLayerVM.timeConfigData;
            if (mutableLiveData != null) {
                mutableLiveData.setValue(new FlagTimeConfig());
            }
        }
    }
}
