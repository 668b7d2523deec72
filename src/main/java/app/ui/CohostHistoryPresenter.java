/*
 * Declares the actions a co-host history presenter must handle, with the view bound to
 * MultiCoHostHistoryFragment through the base presenter. The actions are clicks on a host, a room
 * or a match or take-the-stage record, a follow on a room, a check of whether another page may
 * load, and a reload. The match and stage click methods also take the interact mode, the matched
 * flag and a channel id.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostHistoryContract$AbsView;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostHistoryFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public abstract class CohostHistoryPresenter
      extends InteractDialogFragmentBaseContract$AbsPresenter<MultiCoHostHistoryContract$AbsView> {
   public CohostHistoryPresenter(final MultiCoHostHistoryFragment fragment) {
      super(fragment);
   }

   public abstract void onHostClick(CohostRoomInfo room);

   public abstract void onMatchClick(CohostRoomInfo room, InteractMode type,
                                     boolean isMatched, long channelId);

   public abstract void onTakeStageClick(CohostRoomInfo room, InteractMode type,
                                         boolean isMatched, long channelId);

   public abstract void onRoomClick(Room room);

   public abstract void onFollowRoom(Room room);

   public abstract boolean canLoadMore();

   public abstract void onReload();
}
