/*
 * Runnable for a deferred layout update. run first increments the update counter of the current
 * load-retreat state, if there is one. It then lays out the owner's image using the six captured
 * bounds and sizes.
 */
package app.ui;

public final class MaybeUpdateViewRunnable implements Runnable {
   public final LynxImageLoadRetreat owner;
   public final int left;
   public final int right;
   public final int top;
   public final int bottom;
   public final int width;
   public final int height;

   public MaybeUpdateViewRunnable(LynxImageLoadRetreat ecomLoadRetreatLynxImageManager, int left, int right, int top, int bottom, int width, int height) {
      this.owner = ecomLoadRetreatLynxImageManager;
      this.left = left;
      this.right = right;
      this.top = top;
      this.bottom = bottom;
      this.width = width;
      this.height = height;
   }

   @Override
   public void run() {
      TraceLogger.begin("EcomLoadRetreatLynxImageManager@8e4f.maybeUpdateView$1");

      update: {
         try {
            LoadRetreatState state = LoadRetreatTracker.currentState;
            // With no current state there is nothing to count, but the layout call still proceeds.
            if (state != null) {
               ++state.updateCount;
            }
         } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
               throw e;
            }
            // If the counter step throws an ignorable error, the labeled break also skips the
            // layout call; errors that are not ignorable propagate.
            break update;
         }

         try {
            // The arguments follow constructor order (left, right, top, bottom, width, height),
            // not the usual left-top-right-bottom order.
            LynxImageLoadRetreat.accessLayoutImage(this.owner, this.left, this.right, this.top, this.bottom, this.width, this.height);
         } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
               throw e;
            }
         }
      }

      TraceLogger.end("EcomLoadRetreatLynxImageManager@8e4f.maybeUpdateView$1");
   }
}
