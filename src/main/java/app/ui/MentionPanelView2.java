/*
 * Component contract for a mention list panel. It exposes click events as LiveData, handles item
 * clicks with the panel state, and accepts search filters, a selected index and list updates.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

public interface MentionPanelView2 extends ApiComponent {
    LiveData<ClickMentionEvent> getStateLiveData();

    void onItemClick(MentionPanelState state, MentionDataItem mentionDataItem);

    void setFilter(MentionSearchEvent mentionSearchEvent);

    void setSelectedIndex(int index);

    void updateList(boolean refresh, List<MentionDataItem> list);
}
