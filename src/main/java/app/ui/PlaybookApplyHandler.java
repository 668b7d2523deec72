/*
 * Click callback for a task row in the playbook detail list. It opens the task and then reports an
 * "apply" event. Opening needs both a data channel and an anchor service found from it. The report
 * needs an edit detail value in the holder's view model. Each step is skipped on its own when its
 * input is missing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookApplyHandler extends LambdaBase implements Function1 {
    public final PlaybookDetailTaskViewHolder holder;
    public final PlaybookTask task;

    @Override
    public final Object invoke(Object obj) {
        DataChannel dataChannel = this.holder.dataChannel;
        if (dataChannel != null) {
            PlaybookAnchorServiceV2 find = AnchorServiceLocator.find(dataChannel);
            if (find != null) {
                find.openTask(this.task, this.holder.itemView.getContext());
            }
        }
        PlaybookHolder value = this.holder.viewModel.editDetail.getValue();
        if (value != null) {
            PlaybookDetailTaskViewHolder playbookDetailTaskViewHolder = this.holder;
            // The position is the task's index in the edited playbook plus one, so index 0 is
            // reported as 1. The sixth argument is fixed to true here, where the click path passes
            // whether the edited playbook is active.
            PlaybookTracker.Companion.report(playbookDetailTaskViewHolder.dataChannel, "apply", this.task.name, BasePlaybookViewModel.indexOfTask(this.task, value) + 1, value.playbook.playbookId, true, "normal", value.playbook, this.task.playRule, false);
        }
        return Unit.INSTANCE;
    }

    public PlaybookApplyHandler(PlaybookDetailTaskViewHolder playbookDetailTaskViewHolder, PlaybookTask task) {
        super(1);
        this.holder = playbookDetailTaskViewHolder;
        this.task = task;
    }
}
