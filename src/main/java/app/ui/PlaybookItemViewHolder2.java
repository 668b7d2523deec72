/*
 * Binds a step header row. The text is a formatted resource string built from the step number and
 * title. The action button is shown only when every task in the step supplies a custom view, and
 * its clicks go to an ItemClickHandler for this step.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class PlaybookItemViewHolder2
extends EoyBaseViewHolder<StepTitleData> {
    public final DataChannel dataChannel;
    public final PlaybookAnchorViewModel viewModel;
    public final TextView infoText;
    public final LoadingIconButton actionButton;

    @Override
    public final void bind(int n, Object object) {
        StepTitleData stepTitleData = (StepTitleData) object;
        String string2 = DisplayUtils3.getStringResource(R.string.ww_);
        Object[] objectArray = new Object[]{Integer.valueOf(stepTitleData.stepNumber), stepTitleData.playbookStep.title};
        string2 = ViewUtils2.format(string2, Arrays.copyOf(objectArray, objectArray.length));
        TextView textView = this.infoText;
        textView.setText(string2);
        // The detail button is only shown when every task of the step renders its own custom view.
        if (!stepTitleData.playbookStep.taskList.isEmpty()) {
            List<PlaybookTask> list = stepTitleData.playbookStep.taskList;
            if (!(list instanceof Collection) || !list.isEmpty()) {
                for (PlaybookTask task : list) {
                    Function2<PlaybookTask, Context, View> customView = task.uiConfig.customView;
                    // A task passes only if its factory returns a non-null view for the item's
                    // context; the view is only checked for null. The first task that fails hides
                    // the button and ends bind.
                    if (customView != null && customView.invoke(task, this.itemView.getContext()) != null) {
                        continue;
                    }
                    ViewHider.hide(this.actionButton);
                    return;
                }
            }
        }
        // This point is also reached when the task list is empty. Visibility 0 is View.VISIBLE,
        // which undoes a hide left by an earlier bind of the same holder.
        this.actionButton.setRadius(DpConverter2.dpToPx(16));
        this.actionButton.setText(DisplayUtils3.getStringResource(R.string.wwd));
        ViewVisibility4.setVisibility(0, this.actionButton);
        // A new handler is created on each bind, so the click reports this row's step.
        ViewUtils.setThrottledClick(500L, this.actionButton, new ItemClickHandler(this, stepTitleData));
    }

    public PlaybookItemViewHolder2(View view, DataChannel dataChannel, PlaybookAnchorViewModel playbookAnchorViewModel) {
        super(view);
        this.dataChannel = dataChannel;
        this.viewModel = playbookAnchorViewModel;
        TextView textView = (TextView)view.findViewById(R.id.q6o);
        this.infoText = textView;
        this.actionButton = (LoadingIconButton)view.findViewById(R.id.q6n);
    }
}
