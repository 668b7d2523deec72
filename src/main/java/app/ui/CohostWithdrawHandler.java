/*
 * Cancels pending joins listed in a cohost platform message's withdraw info, issuing one
 * cancelJoin per listed anchor. A missing withdraw info or anchor list means nothing is cancelled.
 * The data must be a CohostPlatformMessage, or the cast throws.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.model.message.CohostPlatformMessage;
import com.bytedance.android.livesdk.model.message.linkcore.Player;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

import alrelin.linkmic.common.GroupPlayer;

public final class CohostWithdrawHandler implements PlatformMessageHandler {

  @Override
  public final void handleMessage(
      final Context context,
      final DataChannel dataChannel,
      final Object data
  ) {
    final CohostPlatformMessage.CohostWithdrawInfo withdrawInfo = ((CohostPlatformMessage) data).withdrawInfo;
    if (withdrawInfo != null) {
      List<GroupPlayer> list = withdrawInfo.anchorList;
      if (list != null) {
        for (GroupPlayer groupPlayer : list) {
          Player player = groupPlayer.user;
          // Room id and uid stay 0 when the anchor entry carries no user, but the cancel is still
          // sent with its channel id.
          long id = 0;
          long roomId = 0;
          if (player != null) {
            roomId = player.roomId;
            id = player.uid;
          }
          long channelId = groupPlayer.channelId;
          // A fresh tag list is built for each anchor, holding only the withdraw reason.
          ArrayList tags = new ArrayList<>();
          tags.add("platform_message_withdraw");
          JoinCancelParam joinCancelParam = new JoinCancelParam(0,
              roomId,
              id,
              channelId,
              null,
              "platform_message_withdraw",
              tags,
              48);
          // The callback passed here is null, so the result of each cancel is not observed.
          LiveInteractServices.getMultiHostService().cancelJoin(joinCancelParam, null, SecondaryRoute.INSTANCE);
        }
      }
    }
  }
}
