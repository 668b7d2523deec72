/*
 * Delivers a received invite to the LinkEventListener. While RTC is active it always goes to
 * onInviteReceived; otherwise it goes to onInvite only for the invited user and is just logged for
 * anyone else. It runs as a no-argument callback and captures the handler, listener and both
 * message forms at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreModelKt;
import com.bytedance.android.livesdk.model.message.linkcore.InviteContent;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InviteMessageHandler extends LambdaBase implements Function0 {
   public final LinkMicMessageHandler room;
   public final LinkEventListener avatarEditor;
   public final InviteMessage inviteMessage;
   public final LinkLayerMessage layerMessage;

   @Override
   public final Object invoke() {
      RustLinkerBiz linker = this.room.context;
      // rtcActive is read from the handler's shared RustLinkerBiz context when invoke runs, not
      // when the action is built.
      if (linker.rtcActive) {
         this.avatarEditor.onInviteReceived(linker, this.inviteMessage);
      } else {
         InviteContent content = this.layerMessage.inviteContent;
         // A missing inviteContent passes null to playerIsCurrentUserOrNull. When that check
         // fails, the invite is only logged and no listener method is called.
         if (!LinkCoreModelKt.playerIsCurrentUserOrNull(content != null ? content.invitee : null)) {
            LinkMicMessageHandler handler = this.room;
            LinkMicALogger.iWithSource(handler.context.logContext, handler.logTag,
                  "handleInviteMessageForAudience: moderator receive invite message", null, null);
         } else {
            this.avatarEditor.onInvite(this.room.context, this.inviteMessage);
         }
      }

      return Unit.INSTANCE;
   }

   public InviteMessageHandler(LinkMicMessageHandler room, LinkEventListener avatarEditor, InviteMessage inviteMessage, LinkLayerMessage layerMessage) {
      super(0);
      this.room = room;
      this.avatarEditor = avatarEditor;
      this.inviteMessage = inviteMessage;
      this.layerMessage = layerMessage;
   }
}
