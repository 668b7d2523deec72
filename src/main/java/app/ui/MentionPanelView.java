/*
 * Declares the contract of a mention panel component: it accepts, submits and updates lists of
 * MentionDataItem, reports insertions and item pairs, and exposes LiveData streams for mention
 * clicks, item dismissals and item-list changes, along with its current list state.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

import kotlin.Pair;

public interface MentionPanelView extends ComponentMarker {
   void handleItem(MentionPanelState state, MentionDataItem item);

   void setItems(List<MentionDataItem> items);

   void submitItems(List<MentionDataItem> items, boolean flag);

   void onItemInserted(int position, MentionDataItem item);

   List<Pair<MentionDataItem, MentionDataItem>> getMentionPairs();

   void updateItems(boolean flag, List<MentionDataItem> items);

   LiveData<ClickMentionEvent> fetchMentions();

   MentionListState getCurrentState();

   LiveData<ClickChangeMentionItemEvent> onItemDismissed();

   LiveData<List<MentionDataItem>> getMentionItemsLiveData();
}
