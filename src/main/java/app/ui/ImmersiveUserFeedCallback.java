/*
 * Answers slide questions and handles slide events for the immersive user feed by reading state
 * from one StoryImmersiveUserFeedComponent. All three checks are blocked by pinch monitoring and
 * by slideLocked, and some add conditions of their own. The event handlers pass the back gesture
 * to the current panel's fragment, slide starts to the component, and refresh requests to
 * StoryEntranceHelper.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.collection.collection.ability.UserFeedVHProxyAbility;
import com.ss.android.ugc.aweme.story.feed.immersive.panel.component.StoryImmersiveUserFeedComponent;
import com.ss.android.ugc.feed.platform.fragment.IDetailBaseAbility;

public final class ImmersiveUserFeedCallback implements ImmersiveSlideListener {
   public final StoryImmersiveUserFeedComponent component;

   public ImmersiveUserFeedCallback(StoryImmersiveUserFeedComponent component) {
      this.component = component;
   }

   @Override
   public final boolean canSlideNext() {
      // Forward slides need only no pinch monitoring and no slide lock; a pending load does not
      // block them.
      return !this.component.isPinchMonitorEnabled() && !this.component.slideLocked;
   }

   @Override
   public final boolean canSlidePrevious() {
      boolean result;
      // Backward slides are also refused while a load is pending.
      if (!this.component.hasPendingLoad() && !this.component.isPinchMonitorEnabled() && !this.component.slideLocked) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final boolean isAtFirstItem() {
      boolean result;
      // True only at pager item 0 with neither blocker active, so a locked pager never reports
      // being at the first item.
      if (this.component.getViewPager().getCurrentItem() == 0 && !this.component.isPinchMonitorEnabled() && !this.component.slideLocked) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final boolean isAgentBarEnabled() {
      return this.component.getViewPager().agentBarEnabled;
   }

   @Override
   public final void onSlideRightBack() {
      // No panel, no fragment or no resolved ability means the back gesture is dropped.
      PanelContext panel = this.component.getPanelManager().getCurrentPanel();
      if (panel != null) {
         Fragment fragment = panel.fragment;
         if (fragment != null) {
            IDetailBaseAbility ability = DetailBaseAbilityResolver.resolve(fragment);
            if (ability != null) {
               ability.handleBack(-1, "slide_right");
            }
         }
      }

   }

   @Override
   public final void onSlideStart() {
      // Every slide start removes the user feed, giving slide as the reason.
      this.component.removeUserFeed("slide");
   }

   @Override
   public final void refreshUserFeedAbility() {
      UserFeedVHProxyAbility ability = this.component.getProxyAbility();
      // Passes null as the holder when the component has no proxy ability.
      StoryEntranceHelper.handleStoryEntranceClick(ability != null ? ability.getProxyHolder() : null, this.component.getViewPager());
   }
}
