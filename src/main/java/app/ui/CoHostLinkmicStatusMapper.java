/*
 * Combines a boolean flag and a link-mic status response into a profile value for a single
 * operation cell. apply looks up the status stored under the cell's room id and derives
 * quick-battle availability from it. It then writes that availability into the cell's data channel
 * as UI data and logs it. Finally it returns a profile that pairs the flag with the looked-up
 * status.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.profile.CoHostOperationCell;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.MGetUserLinkmicStatusResponse;

import java.util.Map;

public final class CoHostLinkmicStatusMapper<T1, T2, R> implements BiMapper {
   public final CoHostOperationCell cell;

   public CoHostLinkmicStatusMapper(CoHostOperationCell cell) {
      this.cell = cell;
   }

   @Override
   public final Object apply(Object t1, Object t2) {
      Boolean enabled = (Boolean) t1;
      MGetUserLinkmicStatusResponse.ResponseData data = (MGetUserLinkmicStatusResponse.ResponseData) ((BaseResponse) t2).data;

      Map<Long, MGetUserLinkmicStatusResponse.LinkmicStatus> linkmicStatusMap;
      MGetUserLinkmicStatusResponse.LinkmicStatus status;
      // If the response body or its status map is null, the status becomes null. That null status
      // is still passed to the availability check and stored in the returned profile.
      if (data != null && (linkmicStatusMap = data.linkmicStatusMap) != null) {
         status = linkmicStatusMap.get(this.cell.roomState.roomInfo.roomId);
      } else {
         status = null;
      }

      boolean quickBattle = CoHostOperationCell.isQuickBattleAvailable(status);
      CoHostOperationCellUiData ui = new CoHostOperationCellUiData(quickBattle);
      Logger26.debug("CoHostOperationCell", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Set cellData=").append(ui)));
      // Writing to the data channel is a side effect of mapping, and it happens before the profile
      // is returned, under the ProfileSheetCellList key.
      this.cell.dataChannel.put(ProfileSheetCellList.class, ui);
      return new CoHostProfile(enabled, status);
   }
}
