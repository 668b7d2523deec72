/*
 * Start-live check that blocks the request when block info is present on its data channel, or when
 * a room-create perception message maps to the current live mode. intercept hands the chain step
 * to InterceptorChainRunner with this strategy, isBlocked makes the decision, and getErrorCode
 * reports 100.
 */
package app.ui;

import com.bytedance.android.live.broadcast.model.CreateInfoPerceptionMessage;
import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.livesdk.broadcast.PreviewBlockInfoChannel;
import com.bytedance.android.livesdk.broadcast.ShakeBlockTipEvent;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;
import java.util.List;

public final class PreviewBlockStrategy implements PreviewModule {
   @Override
   public final Object intercept(PermissionRequest2 request, InterceptContinuation continuation) {
      return InterceptorChainRunner.runInterceptor(this, request, continuation);
   }

   @Override
   public final Object isBlocked(PermissionRequest2 request, StartLiveCheckInterceptorWrapperState state) {
      DataChannel channel = request.dataChannel;
      // Without a data channel every check below is skipped, so isBlocked returns false.
      Object blockInfo = channel != null ? channel.get(PreviewBlockInfoChannel.class) : null;
      if (blockInfo != null) {
         // Block info takes precedence over perception messages: a shake tip event carrying
         // NORMAL_BLOCK is posted before returning true, and the live mode is never read.
         request.dataChannel.postEvent(ShakeBlockTipEvent.class, BlockType2.NORMAL_BLOCK);
         return true;
      }
      // Read once before the loop; it stays null when there is no channel or the channel holds no
      // live mode.
      Object liveMode = request.dataChannel != null ? request.dataChannel.get(LiveModeChannel.class) : null;
      if (request.dataChannel != null) {
         RoomCreateInfo info = (RoomCreateInfo) request.dataChannel.get(RoomCreateInfoChannel.class);
         if (info != null) {
            List<CreateInfoPerceptionMessage> perceptionMessages = info.perceptionMessages;
            if (perceptionMessages != null) {
               // Blocked when a perception message belongs to the current live mode
               Iterator<CreateInfoPerceptionMessage> iterator = perceptionMessages.iterator();
               while (iterator.hasNext()) {
                  CreateInfoPerceptionMessage message = iterator.next();
                  // The comparison uses ==, so a match needs the identical object; a null live
                  // mode matches a message whose accessType maps to null.
                  if (LiveBroadcastAnnotation.getCurrentLiveMode(message.accessType) == liveMode) {
                     return true;
                  }
               }
               // A list that is present but empty, or that has no matching message, ends here with
               // false.
               return false;
            }
         }
      }

      return false;
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final int getErrorCode() {
      // Fixed code reported for this block; callers get 100 whichever of the two reasons caused
      // it.
      return 100;
   }
}
