/*
 * View-model contract for the input box: it holds the text and block streams and untyped LiveData
 * for events, mention events and state. It accepts blocks, mention data and state, enabled and
 * loading flags, selected media, listeners and clear events, combining members that also appear on
 * InputBoxApi and MediaPickerApi.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creative.model.common.InputBlock;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

import X._0snw;

public interface InputBoxViewModel {
   MutableLiveData getEventFlow();

   MutableLiveData getMentionEventFlow();

   _0snw<List<InputBlock>> getBlocksFlow();

   MutableLiveData getStateLiveData();

   _0snw<String> getTextFlow();

   void setBlocks(List<InputBlock> blocks);

   void setEnabled(boolean enabled);

   void setLoading(boolean loading);

   void setMentionCallback(ClickChangeMentionItemEvent event);

   void setMentionData(List<MentionDataItem> items);

   void setMentionState(MentionPanelState state, MentionDataItem item);

   void setStateListener(ClickMentionEvent event);

   void onMediaSelected(MediaModel media);

   void sendEvent(BottomBarClearEvent event);

   List<InputBlock> getBlocks();

   boolean hasPendingMention();
}
