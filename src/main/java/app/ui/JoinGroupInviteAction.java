/*
 * Turns a reply to a group invite into a ReplyInviteGroupMessage and hands it to the linker's
 * rtcClient.onReplyInviteGroup. The reply type, approver channel and business content all come
 * from the captured IM model and layer message. Nothing happens when no rtcClient is set.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdk.model.message.linkcore.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import alrelin.linkmic.common.GroupPlayer;

public final class JoinGroupInviteAction extends LambdaBase implements Function0 {
   public final RustLinkerBiz room;
   public final LinkLayerMessage layerMessage;
   public final LinkMicImReplyGroupModel replyGroupModel;

   @Override
   public final Object invoke() {
      LinkEventListener listener = this.room.rtcClient;
      if (listener != null) {
         LinkLayerMessage message = this.layerMessage;
         LinkMicImReplyGroupModel model = this.replyGroupModel;
         // Reply type encoding: accepted gives 1 and any other reply gives 2, so a rejection
         // arrives as 2.
         int replyType = model.accepted ? 1 : 2;
         LinkMicLinkUser approver = model.approver;
         GroupPlayer player = new GroupPlayer();
         // Of the approver's fields, only channelId is copied into the GroupPlayer sent to the
         // listener. approver must be non-null or this line throws.
         player.channelId = approver.channelId;
         long roomId = approver.roomId;
         long userId = approver.userId;
         new Player(roomId, userId);
         // The business content is taken from the layer message, not from the reply model.
         BusinessContent bizContent = this.layerMessage.bizContent;
         listener.onReplyInviteGroup(new ReplyInviteGroupMessage(message, replyType, player, bizContent));
      }

      return Unit.INSTANCE;
   }

   public JoinGroupInviteAction(RustLinkerBiz room, LinkLayerMessage layerMessage, LinkMicImReplyGroupModel replyGroupModel) {
      super(0);
      this.room = room;
      this.layerMessage = layerMessage;
      this.replyGroupModel = replyGroupModel;
   }
}
