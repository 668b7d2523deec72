/*
 * Task bound to a ranking-setting fragment; openGuideChannel publishes the GUIDE dialog page to
 * the fragment's data channel.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.setting.AnchorRankingSettingFragment;
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RankingSettingGuideAction extends BaseTask9 {
   public final AnchorRankingSettingFragment fragment;

   @Override
   public final void openGuideChannel() {
      DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(this.fragment);
      // Without a data channel nothing happens; otherwise pre() runs on the GUIDE constant before
      // it is put under BroadcastDialogPageChannel.
      if (dataChannel != null) {
         BroadcastDialogPage page = BroadcastDialogPage.GUIDE;
         page.pre();
         dataChannel.put(BroadcastDialogPageChannel.class, page);
      }
   }

   public RankingSettingGuideAction(AnchorRankingSettingFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
