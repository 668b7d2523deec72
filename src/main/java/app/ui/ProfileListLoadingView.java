/*
 * Drives the swipe header of a landscape profile list assem as a loading indicator: show makes it
 * visible and starts its animation, hide makes it invisible and stops it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeProfileListAssem;

public final class ProfileListLoadingView implements StepToggle {
   public final LandscapeProfileListAssem assem;

   public ProfileListLoadingView(LandscapeProfileListAssem assem) {
      this.assem = assem;
   }

   @Override
   public void hide() {
      LoadingDotsView headerView = this.assem.swipeHeaderView;
      if (headerView != null) {
         // Visibility 4 hides the header while keeping its layout space, unlike 8.
         ViewUtils5.applyVisibility(headerView, 4);
      }

      // The field is read again before each step, and a null header skips that step.
      headerView = this.assem.swipeHeaderView;
      if (headerView != null) {
         headerView.stopAnimation();
      }

   }

   @Override
   public void show() {
      LoadingDotsView headerView = this.assem.swipeHeaderView;
      if (headerView != null) {
         ViewUtils5.applyVisibility(headerView, 0);
      }

      headerView = this.assem.swipeHeaderView;
      if (headerView != null) {
         headerView.startAnimation();
      }

   }
}
