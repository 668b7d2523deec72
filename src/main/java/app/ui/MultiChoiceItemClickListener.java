/*
 * Reacts to a tap in an option list by first notifying the list's option click callback, then
 * rebuilding the shared selection in WindowFocusState. In single-select mode the checked row
 * becomes the only selected option. Otherwise every checked row is collected in position order,
 * and their ids are joined into one string. Rows map to options by position, so the options list
 * must follow the list's row order.
 */
package app.ui;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.survey.Option;

import java.util.ArrayList;
import java.util.List;

public final class MultiChoiceItemClickListener
implements AdapterView.OnItemClickListener {
    public final OptionListView listView;
    public final boolean singleSelect;
    public final List<Option> options;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        OptionClickListener2 optionClickListener = this.listView.getOptionClickListener();
        if (optionClickListener != null) {
            optionClickListener.onOptionClick();
        }
        // singleSelect decides which ListView check state is read: the single checked position or
        // the map of checked positions.
        if (this.singleSelect) {
            Option option = (Option)ListProtector.get(this.options, this.listView.getCheckedItemPosition());
            WindowFocusState.selectedOptions = new Option[]{option};
            WindowFocusState.selectedOptionId = String.valueOf(option.getId());
        } else {
            SparseBooleanArray sparseBooleanArray = this.listView.getCheckedItemPositions();
            // The id string is reset before the loop so it reflects only the rows that are checked
            // now.
            WindowFocusState.selectedOptionId = "";
            ArrayList arrayList = new ArrayList();
            int n = sparseBooleanArray.size();
            for (int i = 0; i < n; i = i + 1) {
                // The sparse array keeps a false entry for rows that were checked and then
                // unchecked, so those entries are skipped.
                if (!sparseBooleanArray.valueAt(i)) continue;
                Option option = (Option)ListProtector.get(this.options, sparseBooleanArray.keyAt(i));
                arrayList.add(option);
                StringBuilder stringBuilder = StringBuilderUtils2.newStringBuilder();
                stringBuilder.append(WindowFocusState.selectedOptionId);
                stringBuilder.append(option.getId());
                // Ids are appended with no separator. For example, checked rows with ids 12 and 7
                // give "127".
                WindowFocusState.selectedOptionId = StringBuilderUtils2.release(stringBuilder);
            }
            WindowFocusState.selectedOptions = (Option[])arrayList.toArray(new Option[0]);
        }
    }

    public MultiChoiceItemClickListener(OptionListView optionListView, boolean bl, List<Option> list) {
        this.listView = optionListView;
        this.singleSelect = bl;
        this.options = list;
    }
}
