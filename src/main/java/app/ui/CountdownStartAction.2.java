/*
 * Applies a countdown config chosen in a dialog. For the widget's current holder, it sends a start
 * request through the countdown service and records or forgets the holder's linkmicId in the view
 * model. On playbook pages it also passes a copy of the holder, carrying the new config, to a
 * result callback. The widget's countdown dialog is dismissed in every case.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.BaseCountdownViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.BaseVmWidget;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownStartParams;

import java.util.HashSet;

import webcast.data.multi_guest_play.CountdownConfig;

public final class CountdownStartAction implements OnCountdownChangedListener {
    public final BaseVmWidget<BaseCountdownViewModel> countdownWidget;
    public final PlayTrafficData trafficData;
    public final String pageName;
    public final DataResultCallback<CountdownHolder> resultCallback;

    public CountdownStartAction(BaseVmWidget countdownWidget, PlayTrafficData trafficData, String pageName, DialogController dialogController) {
        this.countdownWidget = countdownWidget;
        this.trafficData = trafficData;
        this.pageName = pageName;
        // dialogController must implement DataResultCallback, because it is cast here without a
        // check.
        this.resultCallback = (DataResultCallback) dialogController;
    }

    @Override
    public void onConfigChanged(CountdownConfig config, boolean fromPlayButton) {
        CountdownHolder holder = this.countdownWidget.countdownHolder;
        if (holder != null) {
            PlayTrafficData trafficData = this.trafficData;
            String pageName = this.pageName;
            DataResultCallback resultCallback = this.resultCallback;
            BaseCountdownViewModel vm = this.countdownWidget.viewModel;
            if (vm != null) {
                long userId = holder.userId;
                String linkmicId = holder.linkmicId;
                CountdownStartParams params = new CountdownStartParams();
                params.userId = userId;
                params.linkmicId = linkmicId;
                params.countdownConfig = config;
                params.channelId = vm.getChannelId();
                params.roomId = vm.getRoomId();
                params.mgTraceInfo = TraceInfoMapper.toTraceInfo(trafficData);
                AudienceSeiHandler service = CountDownServiceHelper.getService();
                if (service != null) {
                    service.startOneCountdownPlay(params);
                }
                HashSet<String> linkmicIds = vm.linkmicIds;
                // When fromPlayButton is true the linkmicId is added to the set, and when it is
                // false it is removed. Because this is a HashSet, adding an ID twice or removing
                // an absent one changes nothing.
                if (fromPlayButton) {
                    linkmicIds.add(linkmicId);
                } else {
                    linkmicIds.remove(linkmicId);
                }
            }
            // This runs even when there is no view model, so playbook pages still receive the new
            // config when no start request was sent.
            if (PlaybookUtils.isPlaybookPage(pageName) && resultCallback != null) {
                resultCallback.onSuccess(new CountdownHolder(holder.userId, holder.linkmicId, holder.extraInfo, config));
            }
        }
        // This sits outside the holder check, so the dialog closes even when no holder is set.
        TrackedDialog dialog = this.countdownWidget.countdownDialog;
        if (dialog != null) {
            dialog.dismiss();
            DialogUtils.dismissSafely(dialog);
        }
    }
}
