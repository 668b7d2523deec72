/*
 * Push callback that reacts only to close. It dismisses the owner task's dispatcher when one is
 * present, reading the field at that moment; action and show events are ignored.
 */
package app.ui;

public final class OutPushGuideDismissListener implements PushCallback {
   public final StreakRemindPermissionTask owner;

   public OutPushGuideDismissListener(StreakRemindPermissionTask owner) {
      this.owner = owner;
   }

   @Override
   public final void onAction(String action) {
   }

   @Override
   public final void onClose(int type, SheetState8 state) {
      ListenerDispatcher2 dispatcher = this.owner.dispatcher;
      if (dispatcher != null) {
         dispatcher.dismiss();
      }

   }

   @Override
   public final void onShow(int type) {
   }
}
