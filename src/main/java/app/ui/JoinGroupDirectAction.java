/*
 * Forwards a direct join-group layer message to the linker's rtcClient as a
 * JoinGroupDirectIMModel. It first logs the IM model, then reads the group channel id from it, and
 * sends nothing when no rtcClient is set.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JoinGroupDirectAction extends LambdaBase implements Function0 {
   public final LinkMicMessageHandler room;
   public final LinkLayerMessage layerMessage;
   public final LinkMicImModel imModel;

   @Override
   public final Object invoke() {
      LinkMicMessageHandler handler = this.room;
      // The log always runs, even when no listener is set later on.
      LinkMicALogger.dWithSource(handler.context.logContext, handler.logTag,
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleLayerMessage joinGroupDirectModel = ")
            .append(this.imModel.joinGroupDirectModel)), null, null);
      LinkLayerMessage message = this.layerMessage;
      // Falls back to channel id 0 when the IM model has no joinGroupDirectModel, so the listener
      // still gets an event.
      long groupChannelId = 0L;
      LinkMicImJoinGroupDirectModel directModel = this.imModel.joinGroupDirectModel;
      if (directModel != null) {
         groupChannelId = directModel.groupChannelId;
      }

      JoinGroupDirectIMModel model = new JoinGroupDirectIMModel(message, groupChannelId, message.bizContent);
      // rtcClient is read from the shared context at invoke time, and the model is built even when
      // it turns out to be null.
      LinkEventListener listener = this.room.context.rtcClient;
      if (listener != null) {
         listener.onJoinGroupDirect(model);
      }

      return Unit.INSTANCE;
   }

   public JoinGroupDirectAction(LinkMicMessageHandler room, LinkMicImModel imModel, LinkLayerMessage layerMessage) {
      super(0);
      this.room = room;
      this.imModel = imModel;
      this.layerMessage = layerMessage;
   }
}
