/*
 * Bridges playbook list item events to the anchor playbook service and helpers, reading all shared
 * state from the polymerization holder: its data channel, its view model and its favorites header.
 * The two getters read the current LiveData values of that view model, and each falls back to 0
 * when any link is missing. Detail requests go through the service found on the data channel.
 * Confirm requests go through PlaybookUtils.usePlaybook with a callback wrapper.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicNonMGPlaybookFixTechSwitchSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

public final class PlaybookItemHolder implements PlaybookActionListener2 {
    public final View view;
    public final PlaybookPolymerizationHolder host;

    /**
     * Follows the chain of view model, active playbook LiveData, active playbook and its playbook.
     * A null at any step gives 0, so 0 also means there is no active playbook.
     */
    @Override
    public final long getPlaybookId() {
        BasePlaybookViewModel vm = host.viewModel;
        ActivePlaybook activePlaybook;
        if (vm == null) {
            activePlaybook = null;
        } else {
            LiveData data = vm.activePlaybookData;
            if (data == null) {
                activePlaybook = null;
            } else {
                activePlaybook = (ActivePlaybook)data.getValue();
            }
        }
        Playbook playbook;
        if (activePlaybook == null) {
            playbook = null;
        } else {
            playbook = activePlaybook.playbook;
        }
        if (playbook == null) {
            return 0L;
        }
        return playbook.playbookId;
    }

    /**
     * Unboxes the view model's selectedPlaybookId value. An absent view model or an unset LiveData
     * gives 0.
     */
    @Override
    public final long getPlaybookStartTime() {
        PlaybookAnchorViewModel vm = host.viewModel;
        LiveData liveData = vm == null ? null : vm.selectedPlaybookId;
        Long playbookStartTime = liveData == null ? null : ((Long)liveData.getValue());
        if (playbookStartTime == null) {
            return 0L;
        }
        return (long)playbookStartTime;
    }

    public PlaybookItemHolder(View view, PlaybookPolymerizationHolder host) {
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onPlaybookAction(Playbook playbook, boolean isButtonClick, PlaybookSaveInfo saveInfo) {
        DataChannel dataChannel = host.dataChannel;
        if (dataChannel != null) {
            PlaybookAnchorServiceV2 service = PlaybookServiceLocator.getAnchorService(dataChannel);
            if (service != null) {
                PlaybookContent content = playbook.content;
                // Opens the detail with the playbook id and its content id, or 0 when the playbook
                // has no content. Extras from the view model are attached only when the non-MG fix
                // switch is on, otherwise null is passed.
                service.openPlaybookDetail(new OpenDetailParams(playbook.playbookId,
                        content != null ? content.playbookContentId : 0L, false, true, false, null,
                        null, null, false, 0, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, -2060), PlaybookEventReporter2.detailSources.defaultSource,
                        new FromPageParams("my_playbook item click", false, 6),
                        LinkMicNonMGPlaybookFixTechSwitchSetting.INSTANCE.isEnable() ? PlaybookDetailExtras.from(host.viewModel) : null, false);
            }
        }
    }

    /**
     * Does nothing without a context from the item view. Otherwise the use metric is built from
     * the playbook, the current favorites header and the view model.
     */
    @Override
    public final void onPlaybookConfirm(Playbook playbook, PlaybookCancelAction callback) {
        Context context = this.view.getContext();
        if (context != null) {
            PlaybookPolymerizationHolder holder = this.host;
            DataChannel dataChannel = holder.dataChannel;
            PlaybookAnchorViewModel v0 = holder.viewModel;
            EmoteAdapter3 header = (EmoteAdapter3) holder.favoritesHeader.getValue();
            UseMetricModel metric = PlaybookUtils.createUseMetric(playbook, header, holder.viewModel);
            // Wraps the caller's cancel action so that the channel flag is set before that action
            // runs.
            PlaybookOpenCallback callback2 = new PlaybookOpenCallback(holder, callback);
            PlaybookUtils.usePlaybook(dataChannel, context, playbook, v0, metric, null, null, callback2);
        }
    }
}
