/*
 * Same behavior as the first close listener: a config result dismisses the owner's current
 * dispatcher, and a null dispatcher makes the call a no-op.
 */
package app.ui;

public final class OutPushGuideCloseListenerV2 implements PopupConfigListener {
   public final StreakRemindPermissionTask owner;

   public OutPushGuideCloseListenerV2(StreakRemindPermissionTask owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(SheetState8 state) {
      ListenerDispatcher2 dispatcher = this.owner.dispatcher;
      if (dispatcher != null) {
         dispatcher.dismiss();
      }

   }
}
