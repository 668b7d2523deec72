/*
 * Passes show-settings events on to an anchor widget and its show view model. Start, config-change
 * and interact-id events are ignored, and ending the show hides the panel. Storing a config and
 * setting the mode write into the widget's view model when one exists. updateShowContent turns a
 * config into an update request to the show API, subscribes to it, and keeps the subscription
 * handle in the view model.
 */
package app.ui;

import Y.ShowListCallback;

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.anchor.LiveShowAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.anchor.LiveShowAnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.BaseLiveShowViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.MidLiveShowViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.UpdateShowContentParams;
import com.bytedance.android.live.liveinteract.multilive.model.UpdateShowContentResponse;

import webcast.data.multi_guest_play.ShowConfig;

public final class AnchorShowCallback implements ShowSettingsCallback {
    public final LiveShowAnchorWidget anchorWidget;

    public AnchorShowCallback(LiveShowAnchorWidget widget) {
        this.anchorWidget = widget;
    }

    @Override
    public void onShowConfigChanged(ShowConfig showConfig) {
    }

    @Override
    public void onInteractIdChanged(String interactId) {
    }

    @Override
    public void onShowStart() {
    }

    @Override
    public void onShowEnd() {
        this.anchorWidget.hideShowPanel();
    }

    @Override
    public void storeShowConfig(ShowConfig showConfig) {
        MidLiveShowViewModel vm = this.anchorWidget.showViewModel;
        if (vm != null) {
            vm.storeLiveShowConfig(showConfig);
        }
    }

    @Override
    public void setShowMode(int mode) {
        MidLiveShowViewModel vm = this.anchorWidget.showViewModel;
        if (vm != null) {
            // This is a plain field write with no further effect, and when there is no view model
            // the mode is dropped.
            vm.showState = mode;
        }
    }

    @Override
    public void updateShowContent(ShowConfig showConfig) {
        BaseLiveShowViewModel vm = (LiveShowAnchorViewModel) this.anchorWidget.showViewModel;
        if (vm != null) {
            // Only allowOpenMicFreely is read from the passed config, and the same value is handed
            // to ShowListCallback together with the constant 5.
            boolean isAlwaysMode = showConfig.allowOpenMicFreely;
            UpdateShowContentParams params = new UpdateShowContentParams();
            params.roomId = vm.roomId;
            params.channelId = vm.getChannelId();
            params.allowOpenMicFreely = isAlwaysMode;
            params.showId = BaseLiveShowViewModel.getShowId();
            params.updateType = 1;
            // The transition duration comes from the model's current config, not from the passed
            // one, so the request carries the duration already in effect. With no current config,
            // the params keep their default.
            ShowConfig currentConfig = vm.showConfig.getValue();
            if (currentConfig != null) {
                params.transitionDurationOfConfig = currentConfig.transitionDurationOfConfig;
            }
            ShowApi showApi = AccountProvider.getShowApi();
            // If the API or its call is missing, no request is sent and no error is reported.
            if (showApi != null) {
                ApiCall<ApiResponse<UpdateShowContentResponse.ResponseData>> api = showApi.updateShowContent(params);
                if (api != null) {
                    CallHandle mParams = api.compose(new IoMainSchedulerTransformer<>()).subscribe(new ShowListCallback(vm, isAlwaysMode, 5), LiveShowAnchorConfigErrorHandler.ERROR_HANDLER);
                    // Keeping the handle in the view model's collection ties the request to that
                    // model instead of leaving it unreferenced.
                    vm.getAnimationState().add(mParams);
                }
            }
        }
    }
}
