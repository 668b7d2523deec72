/*
 * Apply callback for a task row in the anchor banner view. It opens the task through the anchor
 * service found on the banner's data channel. It then reports an "apply" event when the view model
 * has an edit detail. Either step is skipped when its input is missing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookRowApplyHandler extends LambdaBase implements Function1 {
    public final PlaybookAnchorBannerView holder;
    public final int index;
    public final PlaybookTask task;

    @Override
    public final Object invoke(Object obj) {
        DataChannel dataChannel = this.holder.dataChannel;
        if (dataChannel != null) {
            PlaybookAnchorServiceV2 find = AnchorServiceLocator.find(dataChannel);
            if (find != null) {
                find.openTask(this.task, this.holder.view.getContext());
            }
        }
        PlaybookHolder value = this.holder.viewModel.editDetail.getValue();
        if (value != null) {
            // The row index is fixed at construction rather than looked up, and it is sent
            // one-based, so row 2 is reported as 3.
            PlaybookTracker.Companion.report(this.holder.dataChannel, "apply", this.task.name, this.index + 1, value.playbook.playbookId, true, "normal", value.playbook, this.task.playRule, false);
        }
        return Unit.INSTANCE;
    }

    public PlaybookRowApplyHandler(PlaybookAnchorBannerView playbookAnchorBannerView, PlaybookTask task, int i) {
        super(1);
        this.holder = playbookAnchorBannerView;
        this.task = task;
        this.index = i;
    }
}
