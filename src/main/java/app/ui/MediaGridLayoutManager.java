/*
 * Extends SmoothScrollerBase. The direction is 1 when reverseLayout is set and -1 otherwise, and
 * every position reports a fixed height of 60.
 */
package app.ui;

import android.content.Context;

public final class MediaGridLayoutManager extends SmoothScrollerBase {

   public final boolean reverseLayout;

   @Override
   public final int getDirection() {
      if (this.reverseLayout) {
         return 1;
      }
      return -1;
   }

   @Override
   public final int getFixedHeight(int position) {
      return 60;
   }

   public MediaGridLayoutManager(Context ctx, boolean reverseLayout) {
      super(ctx);

      this.reverseLayout = reverseLayout;
   }
}
