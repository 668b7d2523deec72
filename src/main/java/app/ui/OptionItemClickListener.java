/*
 * Single-choice tap handler. It enables the submit button when one was given, then stores the
 * checked row's option in WindowFocusState as both the one-element selection and its id string.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.survey.Option;

import java.util.List;

public final class OptionItemClickListener
implements AdapterView.OnItemClickListener {
    public final ListView listView;
    public final SurveyButton listener;
    public final List<Option> options;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.listener != null) {
            ViewVisibilityUtils.enable(this.listener);
        }
        // The checked position indexes the options list, so the list must follow row order. The id
        // is stored as decimal text, so id 42 becomes "42".
        Option option = (Option)ListProtector.get(this.options, this.listView.getCheckedItemPosition());
        WindowFocusState.selectedOptions = new Option[]{option};
        WindowFocusState.selectedOptionId = String.valueOf(option.getId());
    }

    public OptionItemClickListener(SurveyButton surveyButton, List<Option> list, ListView listView) {
        this.listener = surveyButton;
        this.options = list;
        this.listView = listView;
    }
}
