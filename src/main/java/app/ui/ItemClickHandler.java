/*
 * Handles a click on a step header row's action button and takes the click as a one-argument
 * function. It first logs an activity entry for the row's step number when the holder has a data
 * channel. Then, if the view model has a displayed playbook, it sends a click tracker event. The
 * click argument is ignored and Unit is returned.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickHandler
extends LambdaBase
implements Function1 {
    public final PlaybookItemViewHolder2 holder;
    public final StepTitleData item;

    @Override
    public final Object invoke(Object p1) {
        String string2;
        DataChannel channel = this.holder.dataChannel;
        if (channel != null) {
            PlaybookActivityReporter.reportActivity(channel, this.item.stepNumber, "live_center_item_view");
        }
        // Without a displayed playbook no click event is sent, since the playbook id and the
        // active flag both come from it.
        PlaybookDetail playbookDetail = this.holder.viewModel.displayedPlaybookData.getValue();
        if (playbookDetail != null) {
            string2 = PlaybookFeatureUtil.describeFeatures(this.item.playbookStep);
            PlaybookItemViewHolder2 playbookItemViewHolder2 = this.holder;
            StepTitleData stepTitleData = this.item;
            DataChannel dataChannel = playbookItemViewHolder2.dataChannel;
            int n = stepTitleData.stepNumber;
            long n2 = playbookDetail.playbook.playbookId;
            boolean bl = playbookItemViewHolder2.viewModel.isActivePlaybook(playbookDetail.playbook);
            String string3 = "normal";
            PlaybookTracker.INSTANCE.reportEvent(dataChannel, "click", string2, n, n2, bl, string3, playbookDetail.playbook, null, false);
        }
        return Unit.INSTANCE;
    }

    public ItemClickHandler(PlaybookItemViewHolder2 playbookItemViewHolder2, StepTitleData stepTitleData) {
        super(1);
        this.holder = playbookItemViewHolder2;
        this.item = stepTitleData;
    }
}
