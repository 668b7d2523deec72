/*
 * Handles a still-in-line response for the guest presenter. When both the response and its data
 * are present, it publishes the room ids of the pending applies on the presenter's data channel
 * under MultiGuestHangupRoomIdsChannel. It then resets the shared apply and invited counters to
 * the list sizes and logs both sizes. A null response or null data changes nothing, and the error
 * argument is never read.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;
import com.bytedance.android.live.liveinteract.multilive.model.GuestApplyStillInLineResponse;
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestHangupRoomIdsChannel;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

public final class MultiGuestStillInLineConsumer<T1, T2> implements ResultConsumer {
   public final MultiGuestV3GuestPresenter presenter;

   public MultiGuestStillInLineConsumer(MultiGuestV3GuestPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(Object result, Object error) {
      BaseResponse response = (BaseResponse)result;
      if (response != null) {
         GuestApplyStillInLineResponse.ResponseData data = (GuestApplyStillInLineResponse.ResponseData)response.data;
         if (data != null) {
            DataChannel dataChannel = this.presenter.mDataChannel;
            List<GuestApplyStillInLineResponse.GuestApplyItem> guestApplyList = data.guestApplyList;
            ArrayList roomIds = new ArrayList<>(CollectionUtils.sizeOrDefault(guestApplyList, 10));
            // Room ids keep the order of guestApplyList and are boxed as Long.
            for (GuestApplyStillInLineResponse.GuestApplyItem item : guestApplyList) {
               roomIds.add(Long.valueOf(item.roomId));
            }

            dataChannel.put(MultiGuestHangupRoomIdsChannel.class, roomIds);
            // These counters are shared with CountdownCallback3, which decrements one of them as
            // each row's countdown ends; they are overwritten here, not added to.
            MultiGuestSuspendJoinedHelper.applyCount = data.guestApplyList.size();
            StillInLineListHelper.invitedCount = data.guestInvitedList.size();
            Logger.info("MultiGuestV3GuestPresenter",
               StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchStillInLineData guestApplyList.size=")
                  .append(data.guestApplyList.size()).append(", guestInvitedList.size=")
                  .append(data.guestInvitedList.size())));
         }
      }
   }
}
