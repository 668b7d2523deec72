/*
 * On each scroll change, measures how much of the tab item view is visible; once the ratio reaches
 * the view's threshold, it unregisters and clears the view's scrollListener and reports the tab's
 * mob value.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class ExposureScrollListener2 implements ViewTreeObserver.OnScrollChangedListener {
   public final MessageRequestTabItemView target;

   public ExposureScrollListener2(MessageRequestTabItemView target) {
      this.target = target;
   }

   @Override
   public final void onScrollChanged() {
      if (ViewExposureCalculator.visibleRatio(this.target) >= this.target.getExposureRatioThreshold()) {
         // Because the field is nulled after reporting, later callbacks return here, so the report
         // goes out at most once per attached listener.
         if (this.target.scrollListener == null) {
            return;
         }
         ViewUtils5.removeOnScrollChangedListener(this.target.getViewTreeObserver(), this.target.scrollListener);
         this.target.scrollListener = null;
         ChatListAnalytics.instance.reportSource("non_filtered_message_request", this.target.getTabType().getMobValue());
      }

   }
}
