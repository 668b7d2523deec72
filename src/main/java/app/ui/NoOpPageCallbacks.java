/*
 * MainPageController that does nothing: it ignores all calls, reports the page never visible and
 * never consumes back presses.
 */
package app.ui;

public final class NoOpPageCallbacks implements MainPageController {
   @Override
   public void handleAction(String action) {
   }

   @Override
   public void onShow() {
   }

   @Override
   public void onHide() {
   }

   @Override
   public boolean isPageVisible() {
      return false;
   }

   @Override
   public boolean onBackPressed() {
      return false;
   }

   @Override
   public void onCreate() {
   }
}
