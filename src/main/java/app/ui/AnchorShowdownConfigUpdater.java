/*
 * Applies a loser count and duration chosen in the anchor's settings sheet in three independent
 * steps. It sends them to the server as user play settings through the view model, pushes the same
 * values straight to the background state callback found through the widget's data channel, and
 * closes the sheet. Each step checks its own widget field for null, so a missing view model skips
 * only the request while the local update and the close still happen. The local update and the
 * close do not wait for the request to finish.
 */
package app.ui;

import X._03s5;
import Y.LiveCallbackConsumer2;
import Y.ShowdownUpdateAction;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.IMultiGuestPlayApi;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorWidget;
import com.bytedance.android.live.liveinteract.multilive.model.UpdateUserPlaySettingsParams;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

import webcast.data.multi_guest_play.GuestShowdownConfig;

/**
 * 主播端PK惩罚设置面板的交互回调
 *
 */
public final class AnchorShowdownConfigUpdater implements ShowdownConfigListener {
    public final GuestShowdownAnchorWidget widget;

    public AnchorShowdownConfigUpdater(GuestShowdownAnchorWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onConfigChange(int loserNum, long duration) {
        GuestShowdownAnchorViewModel model = this.widget.viewModel;
        if (model != null) {
            Logger.info("GuestShowdownAnchorViewModel",
                    "requestUpdateConfigWhenCalculatingOrInPunishment, updateLoserNum: " + loserNum + ", duration: " + duration);
            GuestShowdownAnchorModel anchorModel = model.anchorModel;
            ServiceLocator12.getInstance();
            IMultiGuestPlayApi iMultiGuestPlayApi = (IMultiGuestPlayApi) ServiceLocator12.getService(IMultiGuestPlayApi.class);
            UpdateUserPlaySettingsParams updateUserPlaySettingsParams = new UpdateUserPlaySettingsParams();
            // Both values go in as Long under fixed keys; for example loserNum 2 and duration 180
            // give {guest_showdown_duration=180, guest_showdown_loser_num=2}.
            HashMap<String, Long> hashMap = new HashMap<>();
            hashMap.put("guest_showdown_duration", Long.valueOf(duration));
            hashMap.put("guest_showdown_loser_num", Long.valueOf((long) loserNum));
            updateUserPlaySettingsParams.settingsMap = hashMap;
            // doOnSuccess sits before the compose calls, so the anchor model's consumer runs first
            // on success, then ShowdownUpdateAction receives the model, duration and loserNum; the
            // second consumer takes errors.
            _03s5 subscribe = LiveModelUtils.request(LiveModelUtils.wrapRequest(iMultiGuestPlayApi.updateUserPlaySettings(updateUserPlaySettingsParams),
                    "GuestShowdownAnchorModel", "updateUserPlaySettings").doOnSuccess(new LiveCallbackConsumer2(anchorModel, 186)))
                    .compose(new IoMainSchedulerTransformer<>()).compose(new IoMainSchedulerTransformer<>()).
                    subscribe(new ShowdownUpdateAction(model, duration, loserNum, 2),
                            new LiveCallbackConsumer2(model, 189));
            // The subscription is stored with the view model's disposables, since this callback
            // keeps no reference to it.
            model.getDisposables().add(subscribe);
        }
        DataChannel dataChannel = this.widget.dataChannel;
        if (dataChannel != null) {
            ShowInfo2 showInfo = GuestShowdownUtils2.getShowInfo(dataChannel);
            if (showInfo != null) {
                BgStateCallback bgStateCallback = showInfo.getBgState();
                if (bgStateCallback != null) {
                    GuestShowdownConfig guestShowdownConfig = new GuestShowdownConfig();
                    guestShowdownConfig.duration = Long.valueOf(duration);
                    guestShowdownConfig.loserNum = Integer.valueOf(loserNum);
                    bgStateCallback.notifyConfig(guestShowdownConfig);
                }
            }
        }
        LiveSheetFragment liveSheetFragment = this.widget.sheetFragment;
        if (liveSheetFragment != null) {
            liveSheetFragment.close(1);
        }
    }
}
