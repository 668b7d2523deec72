/*
 * Push callback holding one dispatcher fixed at construction. A close of any type dismisses it,
 * and action and show events are ignored.
 */
package app.ui;

public final class OutPushGuidePopupCallback implements PushCallback {
   public final ListenerDispatcher2 dispatcher;

   public OutPushGuidePopupCallback(ListenerDispatcher2 dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void onAction(String action) {
   }

   @Override
   public final void onClose(int type, SheetState8 state) {
      this.dispatcher.dismiss();
   }

   @Override
   public final void onShow(int type) {
   }
}
