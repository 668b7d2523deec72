/*
 * Receives effect SDK messages for a ProfileRecordControlComponent and logs each one. It forwards
 * non-null message text of one type to the owner's command handler by launching
 * HandleCommandSuspendLambda in the handler's scope.
 */
package app.ui;

import com.bef.effectsdk.message.MessageCenter;

public final class EffectMessageListener implements MessageCenter.Listener {
   public final ProfileRecordControlComponent owner;

   @Override
   public final void onMessageReceived(int messageType, int arg1, int arg2, String message) {
      // Logging happens before the null and type checks, so ignored messages still appear in the
      // log.
      RecordLogger.instance.log("ProfileRecordRecordControlComponent", StringBuilderUtils.toText(StringBuilderUtils.obtain().append("onEffectMessage: ").append(messageType).append(", ").append(arg1).append(", ").append(arg2).append(", ").append(message)));
      if(message == null) {
         return;
      } else {
         // Only message type 41 carries a command for the segment handler.
         if(messageType != 41) {
            return;
         }

         // The handler is read from the owner on each message, so one set or cleared later takes
         // effect on the next message; while it is null, messages are dropped.
         SegmentHandler handler = this.owner.commandHandler;
         if(handler == null) {
            return;
         }

         CoroutineLauncher.launch(handler.scopeHolder, null, null, new HandleCommandSuspendLambda(handler, message, null), 3);
      }
   }

   public EffectMessageListener(ProfileRecordControlComponent owner) {
      super();
      this.owner = owner;
   }
}
