/*
 * Sends a showdown config change for the current play to the server, then closes the anchor's
 * settings sheet. The request is built only when the widget has a view model. The sheet close
 * depends only on the widget's fragment field, so it runs even without a view model. The request
 * is subscribed and handed to the view model's disposables, and the sheet closes without waiting
 * for its result.
 */
package app.ui;

import X._03s5;
import Y.ActionConsumer3;
import Y.LiveCallbackConsumer2;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.IGuestShowdownApi;
import com.bytedance.android.live.liveinteract.multilive.model.GuestShowdownUpdateParams;

import webcast.data.multi_guest_play.GuestShowdownConfigChange;
import webcast.data.multi_guest_play.GuestShowdownContent;

/**
 * 主播端更新PK惩罚配置的回调
 *
 */
public final class AnchorShowdownUpdater implements DurationUpdateCallback {
    public final GuestShowdownAnchorWidget widget;

    public AnchorShowdownUpdater(GuestShowdownAnchorWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onUpdate(int loserNum, long duration, boolean isDuration, boolean isLoser) {
        GuestShowdownAnchorViewModel model = this.widget.viewModel;
        if (model != null) {
            Logger.info("GuestShowdownAnchorViewModel",
                    "requestUpdateConfig, updateLoserNum: " + isLoser + ", loserNum: " + loserNum + ", updateAddDuration: "
                            + isDuration + ", duration: " + duration);
            GuestShowdownUpdateParams guestShowdownUpdateParams = new GuestShowdownUpdateParams();
            guestShowdownUpdateParams.roomId = LiveViewUtils.getRoomId();
            guestShowdownUpdateParams.channelId = LiveViewUtils.getChannelId();
            GuestShowdownContent guestShowdownContent = model.anchorModel.content;
            // With no current content the play id falls back to 0L instead of failing.
            guestShowdownUpdateParams.playId = (guestShowdownContent != null) ? guestShowdownContent.playId : 0L;
            guestShowdownUpdateParams.guestShowdownUpdateScene = 1;
            GuestShowdownConfigChange guestShowdownConfigChange = new GuestShowdownConfigChange();
            // Parameter order differs from the request fields: isLoser feeds updateLoserNum and
            // isDuration feeds updateAddDuration. For example, onUpdate(3, 60, true, false) sends
            // updateLoserNum=false, loserNum=3, updateAddDuration=true, addDuration=60. Both
            // values are sent whatever the flags say.
            guestShowdownConfigChange.updateLoserNum = Boolean.valueOf(isLoser);
            guestShowdownConfigChange.loserNum = Integer.valueOf(loserNum);
            guestShowdownConfigChange.updateAddDuration = Boolean.valueOf(isDuration);
            guestShowdownConfigChange.addDuration = Long.valueOf(duration);
            guestShowdownUpdateParams.configChange = guestShowdownConfigChange;
            GuestShowdownAnchorModel anchorModel = model.anchorModel;
            ServiceLocator12.getInstance();
            IGuestShowdownApi iGuestShowdownApi = (IGuestShowdownApi) ServiceLocator12.getService(IGuestShowdownApi.class);

            // The anchor model's consumer runs on success ahead of the compose calls; the two
            // trailing consumers on the view model take the success and error results.
            _03s5 disposable =
                    LiveModelUtils.request(LiveModelUtils.wrapRequest(iGuestShowdownApi.update(guestShowdownUpdateParams),
                            "GuestShowdownAnchorModel", "update").doOnSuccess(new ActionConsumer3(anchorModel, 145)))
                            .compose(new IoMainSchedulerTransformer<>()).compose(new IoMainSchedulerTransformer<>()).subscribe(new LiveCallbackConsumer2(model,
                            190), new LiveCallbackConsumer2(model, 191));

            model.getDisposables().add(disposable);
        }
        LiveSheetFragment liveSheetFragment = this.widget.fragment;
        if (liveSheetFragment != null) {
            liveSheetFragment.close(1);
        }
    }
}
