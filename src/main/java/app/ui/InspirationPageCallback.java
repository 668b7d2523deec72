/*
 * Counts running inset animations for a ContentHeightAdjuster, using its minPadding field as the
 * counter and marking a pending layout while any animation runs.
 */
package app.ui;

import java.util.List;

public final class InspirationPageCallback extends InsetsAnimationCallback {

   public final ContentHeightAdjuster heightAdjuster;

   public InspirationPageCallback(ContentHeightAdjuster adjuster) {
      super(1);
      this.heightAdjuster = adjuster;
   }

   @Override
   public final void onHide(AlphaHolder2 animation) {
      ContentHeightAdjuster adjuster = this.heightAdjuster;
      // The decrement is clamped at zero, so an extra hide cannot push the count below zero.
      int count = adjuster.minPadding - 1;
      if(count < 0) {
         count = 0;
      }

      adjuster.minPadding = count;
      adjuster.pendingLayout = count > 0;
      ContentHeightAdjuster current = this.heightAdjuster;
      // Example: two shows and then one hide leave a count of 1 and no update; the second hide
      // reaches 0 and schedules an update with no delay.
      if(!current.pendingLayout) {
         current.scheduleUpdate(0L);
      }

   }

   @Override
   public final void onShow(AlphaHolder2 animation) {
      ContentHeightAdjuster adjuster = this.heightAdjuster;
      ++adjuster.minPadding;
      adjuster.pendingLayout = true;
   }

   @Override
   public final WindowInsetsState onApplyWindowInsets(WindowInsetsState insets, List<AlphaHolder2> animations) {
      insets.getInsets(8);
      return insets;
   }
}
