/*
 * Contract for a mention list source: loading, mention list and search state come out as untyped
 * MutableLiveData, mentions can also be read as a list of item pairs, and list changes come in
 * through insert, refresh, set, update and per-item state calls.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

import kotlin.Pair;

public interface MentionListDataSource2 {
   MutableLiveData getLoadingLive();

   MutableLiveData getMentionListLive();

   List<Pair<MentionDataItem, MentionDataItem>> getMentionPairs();

   MutableLiveData getSearchLive();

   void insertMention(int position, MentionDataItem item);

   void refreshMentions(boolean refresh, List<MentionDataItem> items);

   void setMentionList(List<MentionDataItem> items);

   void setMentionStateItem(MentionPanelState state, MentionDataItem item);

   void updateMentions(List<MentionDataItem> items, boolean force);
}
