/*
 * Config listener that dismisses the dispatcher given at construction whenever a result arrives,
 * whatever its state.
 */
package app.ui;

public final class OutPushGuidePopupCloseCallback implements PopupConfigListener {
   public final ListenerDispatcher2 dispatcher;

   public OutPushGuidePopupCloseCallback(ListenerDispatcher2 dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void onResult(SheetState8 state) {
      this.dispatcher.dismiss();
   }
}
