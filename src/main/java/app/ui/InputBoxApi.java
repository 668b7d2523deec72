/*
 * Contract for the input box component: observers read text and block streams plus mention data,
 * mention events, mention pairs and panel-enabled state, while callers push blocks, mention data,
 * mention state, listeners and clear events. InputBoxScene subscribes to its mention pairs,
 * mention data and panel-enabled streams once it is created, and hasPendingMention lets callers
 * query whether a mention is still pending.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creative.model.common.InputBlock;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

import kotlin.Pair;

import X._0snw;

public interface InputBoxApi extends ApiComponent {
   _0snw<List<InputBlock>> getBlocksFlow();

   LiveData<MentionSearchEvent> getMentionDataFlow();

   LiveData<Pair<Integer, MentionDataItem>> getMentionEventFlow();

   LiveData<Pair<Boolean, List<MentionDataItem>>> getMentionDataPairs();

   LiveData<Boolean> getPanelEnabledFlow();

   _0snw<String> getTextFlow();

   void setBlocks(List<InputBlock> blocks);

   void setMentionData(List<MentionDataItem> items);

   void setMentionState(MentionPanelState state, MentionDataItem item);

   void setStateListener(ClickMentionEvent event);

   List<InputBlock> getBlocks();

   void sendEvent(BottomBarClearEvent event);

   void setMentionCallback(ClickChangeMentionItemEvent event);

   boolean hasPendingMention();
}
