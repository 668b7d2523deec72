/*
 * Restores the Nearby feed after a feedback tooltip is dismissed for a feed cell. Inside a
 * NearbyFragment it marks the feed's staggered grid layout manager as feedback-dismissed and
 * re-enables paging of the home view pager. That pager ability comes from the main-activity
 * ability host, or else from the fragment. It then fades the fragment's overlay out over 150 ms
 * before running an end action. Afterwards it clears the cell's feedbackShowing flag, and an
 * IdleState28 dismissal without submitted feedback reports nearby_feedback_window_exit with the
 * video's group id.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.nearby.container.NearbyFragment;
import com.ss.android.ugc.nearby.container.NearbyStaggeredGridLayoutManager;
import com.ss.android.ugc.nearby.feedcard.NearbyFeedCellAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class NearbyFeedVisibilityHandler implements TooltipDismissCallback2 {
 public final NearbyFeedCellAssem assem;

 public NearbyFeedVisibilityHandler(NearbyFeedCellAssem assem) {
  this.assem = assem;
 }

 @Override public final void onDismiss(ActionContext6 actionContext) {
  Fragment fragment = FragmentUtils2.getFragment(this.assem);
  // Outside a NearbyFragment all view and paging restoration is skipped, but the flag reset and
  // exit event below still run.
  NearbyFragment nearbyFragment = fragment instanceof NearbyFragment ? (NearbyFragment) fragment : null;
  if (nearbyFragment != null) {
   View contentView = nearbyFragment.contentView;
   RecyclerView feedRecyclerView;
   // The lookup runs only when the fragment has a content view, and the flag is set only if the
   // list uses NearbyStaggeredGridLayoutManager.
   if (contentView != null && (feedRecyclerView = (RecyclerView) contentView.findViewById(R.id.qym)) != null) {
    RecyclerView.LayoutManager layoutManager = feedRecyclerView.getLayoutManager();
    NearbyStaggeredGridLayoutManager gridManager = layoutManager instanceof NearbyStaggeredGridLayoutManager ? (NearbyStaggeredGridLayoutManager) layoutManager : null;
    if (gridManager != null) {
     gridManager.feedbackDismissed = true;
    }
   }

   AbilityHost abilityHost = ScopeChecker.findHost(AbilityScope.of(nearbyFragment, null), MainActivityScope.class);
   HomeViewPagerAbility homeAbility;
   if (abilityHost != null) {
    Object ability = abilityHost.getAbility(HomeViewPagerAbility.class);
    homeAbility = ability instanceof HomeViewPagerAbility ? (HomeViewPagerAbility) ability : null;
   } else {
    homeAbility = null;
   }

   if (homeAbility != null) {
    homeAbility.setPagingEnabled(true);
   } else {
    // Fallback: look the ability up from the fragment itself
    HomeViewPagerAbility legacyAbility = MainFragmentAbilities.getHomeViewPagerAbility(nearbyFragment);
    if (legacyAbility != null) {
     legacyAbility.setPagingEnabled(true);
    }
   }
   View overlayView = nearbyFragment.overlayView;
   if (overlayView != null) {
    // Each builder step is null-checked, and a null at any step leaves the overlay unanimated and
    // the end action unrun.
    ViewPropertyAnimator animator = overlayView.animate();
    if (animator != null) {
     ViewPropertyAnimator next = animator.alpha(0.0F);
     if (next != null) {
      animator = next.setDuration(150L);
      if (animator != null) {
       next = animator.withEndAction(new ARunnableS90S0100000_5(nearbyFragment, 165));
       if (next != null) {
        next.start();
       }
      }
     }
    }
   }
  }

  // Cleared whether or not the fragment was found, so the cell no longer counts the feedback
  // window as open.
  this.assem.feedbackShowing = false;
  if (actionContext instanceof IdleState28) {
   NearbyFeedCellAssem cellAssem = this.assem;
   if (!cellAssem.feedbackSubmitted) {
    ItemHolder5 itemHolder = cellAssem.itemHolder;
    Aweme aweme = ((NearbyCardModel) (itemHolder != null ? itemHolder.data : null)).aweme;
    String aid;
    // A missing video or aid is sent as an empty group_id.
    if (aweme == null || (aid = aweme.getAid()) == null) {
     aid = "";
    }

    ParamsBuilder params = new ParamsBuilder();
    params.putSanitized("enter_from", "homepage_nearby");
    params.putSanitized("group_id", aid);
    EventTracker43.trackEventAll("nearby_feedback_window_exit", params.param);
   }
  }

 }
}
