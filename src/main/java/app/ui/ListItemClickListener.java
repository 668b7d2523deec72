/*
 * Handles a tap on a single-choice list: it enables the submit button if one was given, then
 * stores the checked row's option as the popup's selected option.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ss.android.ugc.aweme.feed.model.survey.Option;

public final class ListItemClickListener
implements AdapterView.OnItemClickListener {
    public final ListView listView;
    public final SurveyButton listener;
    public final Option[] options;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.listener != null) {
            ViewVisibilityUtils.enable(this.listener);
        }
        // The checked position indexes the options array directly, so the array must be in the
        // same order as the list's rows.
        FeedSurveyPopup.selectedOption = this.options[this.listView.getCheckedItemPosition()];
    }

    public ListItemClickListener(SurveyButton surveyButton, Option[] optionArray, ListView listView) {
        this.listener = surveyButton;
        this.options = optionArray;
        this.listView = listView;
    }
}
