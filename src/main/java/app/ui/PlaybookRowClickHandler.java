/*
 * Click callback for a task row in the anchor banner view. It starts the task on the currently
 * active playbook with a live-center request. It then reports a "click" event using the row index
 * fixed at construction. Starting needs a data channel and an anchor service. Reporting needs an
 * edit detail value. Each step is skipped on its own.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class PlaybookRowClickHandler extends LambdaBase implements Function1 {
    public final PlaybookAnchorBannerView holder;
    public final int index;
    public final PlaybookTask task;

    @Override
    public final Object invoke(Object obj) {
        DataChannel dataChannel = this.holder.dataChannel;
        if (dataChannel != null) {
            PlaybookAnchorServiceV2 find = AnchorServiceLocator.find(dataChannel);
            if (find != null) {
                // With no active playbook, null is passed as the playbook to startPlaybookTask.
                Playbook playbook = null;
                ActivePlaybook value = this.holder.viewModel.activePlaybook.getValue();
                if (value != null) {
                    playbook = value.playbook;
                }
                AiPlaybookRequest request = new AiPlaybookRequest(0L, 0L, false, false, false, null, null, null, false, 0,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, -1);
                // Only isFromLiveCenter differs from the zero, false, null and -1 constructor
                // arguments.
                request.isFromLiveCenter = true;
                find.startPlaybookTask(playbook, request, this.task, new BannerTaskStartCallback());
            }
        }
        PlaybookHolder value2 = this.holder.viewModel.editDetail.getValue();
        if (value2 != null) {
            PlaybookAnchorBannerView playbookAnchorBannerView = this.holder;
            // The active flag is whether the edited playbook is the active one, and the position
            // is the row index plus one.
            PlaybookTracker.Companion.report(playbookAnchorBannerView.dataChannel, "click", this.task.name, this.index + 1, value2.playbook.playbookId, playbookAnchorBannerView.viewModel.isActivePlaybook(value2.playbook), "normal", value2.playbook, this.task.playRule, false);
        }
        return Unit.INSTANCE;
    }

    public PlaybookRowClickHandler(PlaybookAnchorBannerView playbookAnchorBannerView, PlaybookTask task, int i) {
        super(1);
        this.holder = playbookAnchorBannerView;
        this.task = task;
        this.index = i;
    }
}
