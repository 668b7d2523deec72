/*
 * Routes a permit-apply message to one of two LinkEventListener methods. When approved is set it
 * always goes to onPermitApply. Otherwise it goes to onPermitApplyResult only if the applier check
 * passes, and is just logged if not. The handler's shared context is passed to the listener in
 * both calls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreModelKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdk.model.message.linkcore.PermitApplyContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermitApplyHandler extends LambdaBase implements Function0 {
   public final boolean approved;
   public final LinkEventListener avatarEditor;
   public final LinkMicMessageHandler roomListener;
   public final PermitApplyMessage permitMessage;
   public final LinkLayerMessage layerMessage;

   @Override
   public final Object invoke() {
      // The approved flag is fixed at construction, so the branch does not depend on live state at
      // invoke time.
      if (this.approved) {
         this.avatarEditor.onPermitApply(this.roomListener.context, this.permitMessage);
      } else {
         PermitApplyContent content = this.layerMessage.permitApplyContent;
         // A missing permitApplyContent passes null to playerIsCurrentUserOrNull. If the check
         // fails, the message is only logged.
         if (!LinkCoreModelKt.playerIsCurrentUserOrNull(content != null ? content.applier : null)) {
            LinkMicMessageHandler handler = this.roomListener;
            LinkMicALogger.iWithSource(handler.context.logContext, handler.logTag,
                  "onAudienceHandlePermitApplyMessage: moderator receive permit message", null, null);
         } else {
            // Uses the handler's context as read when invoke runs.
            this.avatarEditor.onPermitApplyResult(this.roomListener.context, this.permitMessage);
         }
      }

      return Unit.INSTANCE;
   }

   public PermitApplyHandler(boolean approved, LinkEventListener avatarEditor, LinkMicMessageHandler roomListener, PermitApplyMessage permitMessage, LinkLayerMessage layerMessage) {
      super(0);
      this.approved = approved;
      this.avatarEditor = avatarEditor;
      this.roomListener = roomListener;
      this.permitMessage = permitMessage;
      this.layerMessage = layerMessage;
   }
}
