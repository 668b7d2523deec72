/*
 * Shows the tracker's view only while it holds at least one child, treating that view as a
 * ViewGroup.
 */
package app.ui;

import android.view.ViewGroup;

public final class ChildCountBinder implements ViewGroupHolderB<ViewGroup> {
   public final PromotionTagTracker tracker;

   public ChildCountBinder(PromotionTagTracker tracker) {
      this.tracker = tracker;
   }

   @Override
   public final void updateVisibility() {
      // Requires tracker.view to be a ViewGroup. Zero children hides it, and one or more shows it.
      this.tracker.setVisible(((ViewGroup)this.tracker.view).getChildCount() > 0);
   }
}
