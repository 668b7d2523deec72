/*
 * A SheetCallback5 whose six callbacks all do nothing, for places that need a listener but no
 * reaction to cancel, error, state, release, start or stop.
 */
package app.ui;

public final class NoOpCallback8 implements SheetCallback5 {
   @Override
   public final void onCancel() {
   }

   @Override
   public final void onShowError(Integer code, String message) {
   }

   @Override
   public final void onState(int state, String message) {
   }

   @Override
   public final void onRelease() {
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }
}
