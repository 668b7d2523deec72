/*
 * Push callback that calls the owner task's dismissView when the popup closes, whatever the close
 * type; action and show events are ignored.
 */
package app.ui;

public final class OutPushGuideOwnerDismissListener implements PushCallback {
   public final OutPushGuideTask owner;

   public OutPushGuideOwnerDismissListener(OutPushGuideTask owner) {
      this.owner = owner;
   }

   @Override
   public final void onAction(String action) {
   }

   @Override
   public final void onClose(int type, SheetState8 state) {
      this.owner.dismissView();
   }

   @Override
   public final void onShow(int type) {
   }
}
