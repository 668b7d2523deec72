/*
 * Runnable that resizes a HybridPage's content view to a fixed width and height, with trace begin
 * and end markers around the work. run delegates to applyChangeSize, which does nothing once the
 * page is detached. Otherwise it refreshes the page layout, writes the stored size into the
 * content view's existing layout params, hands them back through ViewUtils5 and then forces a
 * layout.
 */
package app.ui;

import android.view.ViewGroup;

public final class ChangeDialogRunnable implements Runnable {
   public final HybridPage page;
   public final int width;
   public final int height;

   public final void applyChangeSize() {
      HybridPage hybridPage = this.page;
      if (hybridPage.detached) {
         return;
      }
      hybridPage.refreshLayout();
      ViewGroup.LayoutParams layoutParams = this.page.contentView.getLayoutParams();
      layoutParams.width = this.width;
      layoutParams.height = this.height;
      ViewUtils5.setLayoutParams(this.page.contentView, layoutParams);
      ViewUtils5.forceLayout(0, this.page.contentView);
   }

   @Override
   public final void run() {
      TraceLogger.begin("VerifyDialog@71f4.changeDialog$1");
      try {
         this.applyChangeSize();
      } catch (Throwable e) {
         // Only exceptions the filter marks as excluded are swallowed
         if (!ExceptionFilter.isExcludedException(e)) {
            throw e;
         }
      }
      TraceLogger.end("VerifyDialog@71f4.changeDialog$1");
   }

   public ChangeDialogRunnable(HybridPage page, int width, int height) {
      this.page = page;
      this.width = width;
      this.height = height;
   }
}
