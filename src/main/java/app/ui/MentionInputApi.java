/*
 * Contract for a mention input component: progress, blocks, current media, user level and mention
 * exception events come out as observable streams, and updateMentions pushes a new mention list
 * together with a force flag.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creative.model.common.InputBlock;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

import X._0snw;

public interface MentionInputApi extends ChatBase {
   LiveData<Float> getProgressLive();

   _0snw<List<InputBlock>> getBlocksFlow();

   LiveData<MediaModel> getMediaLive();

   LiveData<GenerationData> getUserLevelLive();

   LiveData<MentionExceptionEvent> getMentionLive();

   void updateMentions(List<MentionDataItem> items, boolean force);
}
