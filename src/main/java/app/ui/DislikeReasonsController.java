/*
 * Builds one DescItemView row per dislike reason inside a linear container and keeps the shared
 * view model's selection counts in step as rows are clicked. bindReasons must run first: it saves
 * the reasons as an array in the same order as the rows it adds, and getSelectedReasonIds later
 * walks the rows to turn checked ones back into integer ids. The total count combines row
 * selections with the extra count whenever the extra option is checked.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.share.dislike.ChooseItemViewModel;
import com.ss.android.ugc.aweme.share.dislike.NewDislikeReason;

import java.util.ArrayList;
import java.util.List;

public final class DislikeReasonsController implements DescClickListener {
    public final ActivityHost2 host;
    public final LinearLayout container;
    public NewDislikeReason[] reasons;
    public final ChooseItemViewModel viewModel;

    public DislikeReasonsController(ActivityHost2 activityHost, LinearLayout linearLayout) {
        host = activityHost;
        container = linearLayout;
        viewModel = ViewModelProviders.of(activityHost).get(ChooseItemViewModel.class);
    }

    @Override
    public void onItemClicked(DescItemView itemView) {
        // Runs after the row's icon has flipped, so a checked icon means the row was just
        // selected. Example: selected 2 and extra checked with extraCount 1; checking a row gives
        // selected 3 and total 4, while unchecking gives 1 and 2.
        int count = viewModel.selectedCount;
        if (itemView.iconView.isChecked()) {
            count++;
            viewModel.selectedCount = count;
            viewModel.setTotalCount(count + (viewModel.extraChecked ? viewModel.extraCount : 0));
            return;
        }
        count--;
        viewModel.selectedCount = count;
        viewModel.setTotalCount(count + (viewModel.extraChecked ? viewModel.extraCount : 0));
    }

    public final void bindReasons(List<NewDislikeReason> list) {
        // Rows are appended to whatever the container already holds, and the array order follows
        // the list order.
        Object[] array = list.toArray(new NewDislikeReason[0]);
        reasons = (NewDislikeReason[]) array;
        for (NewDislikeReason dislikeReason : list) {
            DescItemView view = new DescItemView(host, this);
            view.setDescText(String.valueOf(dislikeReason.getText()));
            container.addView(view);
        }
    }

    public final List<Integer> getSelectedReasonIds() {
        ArrayList<Integer> result = new ArrayList<>();
        NewDislikeReason[] nr = reasons;

        // The index advances for every child visited, including children that are not rows, and is
        // used directly as the position in the reasons array.
        int index = 0;
        for (Object item : new ReadOnlyIterable(container, 2)) {
            int i = index++;
            View child = (View) item;
            if (!(child instanceof DescItemView))
                continue;
            if (!((DescItemView) child).iconView.isChecked())
                continue;
            // Before bindReasons has run, every row is passed over and an empty list comes back.
            if (nr == null)
                continue;
            String id = nr[i].getId();
            // Reasons without an id are skipped rather than added as a placeholder.
            if (id != null) {
                result.add(CastIntegerProtector.parseInt(id));
            }
        }
        return result;
    }
}
