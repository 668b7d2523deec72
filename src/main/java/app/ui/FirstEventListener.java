/*
 * Forwards each popup config result to the wrapped PushCallback as dispatch code 1; a null
 * callback makes the call a no-op.
 */
package app.ui;

public final class FirstEventListener implements PopupConfigListener {
   public final PushCallback target;

   public FirstEventListener(PushCallback target) {
      this.target = target;
   }

   @Override
   public final void onResult(SheetState8 state) {
      int value = OptimizerHelper.blackDenseRegionValue;
      PushCallback callback = this.target;
      if (callback != null) {
         callback.dispatch(1, state);
      }
   }
}
