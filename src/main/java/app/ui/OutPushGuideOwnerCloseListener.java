/*
 * On any popup config result, asks the owner task to dismiss its view, ignoring the state passed.
 */
package app.ui;

public final class OutPushGuideOwnerCloseListener implements PopupConfigListener {
   public final OutPushGuideTask owner;

   public OutPushGuideOwnerCloseListener(OutPushGuideTask owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(SheetState8 state) {
      this.owner.dismissView();
   }
}
