/*
 * Failure callback that records a failure on its interest-selection component by resetting
 * retryStreak to 0 and incrementing failureCount.
 */
package app.ui;

import com.ss.android.ugc.aweme.journey.step.interestselector.BaseInterestSelectionComponent;

public final class InterestSelectionFailureHandler implements FailureCallback {
   public final BaseInterestSelectionComponent component;

   public InterestSelectionFailureHandler(BaseInterestSelectionComponent component) {
      this.component = component;
   }

   @Override
   public final void onFailure() {
      this.component.retryStreak = 0;
      ++this.component.failureCount;
   }
}
