/*
 * Click callback for a task row in the playbook detail list. It starts the task through the anchor
 * service on the currently active playbook and then reports a "click" event. Starting needs a data
 * channel and an anchor service found from it. Reporting needs an edit detail value. Each step is
 * skipped on its own when its input is missing. The reported active flag is whether the edited
 * playbook is the active one.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class PlaybookClickHandler extends LambdaBase implements Function1 {
    public final PlaybookDetailTaskViewHolder holder;
    public final PlaybookTask task;

    @Override
    public final Object invoke(Object obj) {
        DataChannel dataChannel = this.holder.dataChannel;
        if (dataChannel != null) {
            PlaybookAnchorServiceV2 find = AnchorServiceLocator.find(dataChannel);
            if (find != null) {
                // playbook stays null when no playbook is active, and that null is passed to
                // startPlaybookTask as is.
                Playbook playbook = null;
                ActivePlaybook value = this.holder.viewModel.activePlaybook.getValue();
                if (value != null) {
                    playbook = value.playbook;
                }
                AiPlaybookRequest request = new AiPlaybookRequest(0L, 0L, false, false, false, null, null, null, false, 0,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, -1);
                // All constructor arguments are zero, false, null or -1; isFromLiveCenter is the
                // only field set afterwards.
                request.isFromLiveCenter = true;
                find.startPlaybookTask(playbook, request, this.task, new DetailTaskStartCallback());
            }
        }
        PlaybookHolder value2 = this.holder.viewModel.editDetail.getValue();
        if (value2 != null) {
            PlaybookDetailTaskViewHolder playbookDetailTaskViewHolder = this.holder;
            // The position is one-based: a task at index 0 in the edited playbook is reported as
            // 1.
            PlaybookTracker.Companion.report(playbookDetailTaskViewHolder.dataChannel, "click", this.task.name, BasePlaybookViewModel.indexOfTask(this.task, value2) + 1, value2.playbook.playbookId, this.holder.viewModel.isActivePlaybook(value2.playbook), "normal", value2.playbook, this.task.playRule, false);
        }
        return Unit.INSTANCE;
    }

    public PlaybookClickHandler(PlaybookDetailTaskViewHolder playbookDetailTaskViewHolder, PlaybookTask task) {
        super(1);
        this.holder = playbookDetailTaskViewHolder;
        this.task = task;
    }
}
