/*
 * Handles the back key for a dialog that shows a hybrid page. It records why the page is closing,
 * then lets the web history, the Spark container or the dialog itself deal with the key.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener15 implements DialogInterface.OnKeyListener {
   public final HybridPage page;

   public BackKeyListener15(HybridPage page) {
      this.page = page;
   }

   @Override
   public final boolean onKey(DialogInterface dialog, int which, KeyEvent event) {
      int keyCode = event.getKeyCode();
      int action = event.getAction();
      // Only the release of key code 4 (the Android back key) is handled. Presses and every other
      // key return false and go to the dialog's own handling.
      if (keyCode == 4 && action == KeyEvent.ACTION_UP) {
         // While the loading view is shown, the close reason is recorded but the key is not
         // consumed.
         if (this.page.loadingView.getVisibility() == View.VISIBLE) {
            this.page.closeReason = CloseReason6.CLOSE_FB_SYSTEM;
            return false;
         }

         // For non-Spark pages, back first steps through the web history, and consuming the key
         // keeps the dialog open.
         if (!this.page.isSpark && this.page.webView != null && this.page.webView.canGoBack()) {
            this.page.webView.goBack();
            return true;
         }

         HybridPage hybridPage = this.page;
         hybridPage.closeReason = CloseReason6.CLOSE_REASON_BACK;
         // Spark pages let the container's back handler decide whether the key is consumed.
         // Without a handler, false is returned after the close reason is set.
         if (hybridPage.isSpark && this.page.webContainer != null && this.page.webContainer.backHandler != null) {
            return this.page.webContainer.backHandler.goBack();
         }
      }

      return false;
   }
}
