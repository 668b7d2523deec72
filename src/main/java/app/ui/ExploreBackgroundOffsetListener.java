/*
 * Reacts to app bar vertical offset changes for the explore pager component. It logs the offset
 * and the app bar height first. Then, outside dark mode and with the shadow setting on, it
 * switches the background view between a solid top-bar color (once the bar is scrolled past its
 * height) and a drawable. Finally it toggles pager swiping: off at any nonzero offset, on again
 * only at offset zero. It reads appBarHeight and viewPager from the component on each call.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent;
import com.ss.android.ugc.tiktok.lite.R;

public final class ExploreBackgroundOffsetListener implements DraftItemBinder {
   public final ExploreViewPagerComponent component;

   @Override
   public final void bindItem(AppBarChild appBar, int verticalOffset) {
      ExploreViewPagerComponent component = this.component;
      String message = StringBuilderPool.release(StringBuilderPool.acquire().append("adaptBackgroundShadow verticalOffset = ").append(verticalOffset)
            .append(" appBarHeight = ").append(component.appBarHeight));
      ExploreLog.log(3, "explore_vp_component", message);
      Context hostContext = component.getHostContext();
      // Dark mode skips the background switch entirely, while a null host context is treated like
      // light mode and goes on to the shadow check.
      if (hostContext == null || !DarkModeUtils.isDarkMode(hostContext)) {
         if (ExploreShadowSetting.isEnabled()) {
            Context context = component.getHostContext();
            if (context != null) {
               Activity activity = ActivityUtils.getActivity(context);
               View background;
               if (activity != null) {
                  background = activity.findViewById(R.id.h2z);
               } else {
                  background = null;
               }

               // Only an offset strictly below the negated height picks the solid color: with
               // appBarHeight 200, an offset of -201 does, while -200 up to 0 keep the drawable.
               if (verticalOffset < -component.appBarHeight) {
                  Integer color = ExploreTopBarColors.getBackgroundColor(context);
                  // If no top-bar color is returned, the background is left as it was.
                  if (color != null) {
                     int colorValue = color;
                     if (background != null) {
                        background.setBackgroundColor(colorValue);
                     }
                  }
               } else if (background != null) {
                  background.setBackground(ResourceUtils.getDrawable(context, R.drawable.bsk));
               }
            }
         }
      }

      // Swiping is turned off while the app bar is scrolled and back on once it is fully expanded.
      SwipeableExplorePager pager = this.component.viewPager;
      if (pager != null && pager.swipeEnabled && verticalOffset != 0 && pager != null) {
         pager.setSwipeEnabled(false);
      }

      SwipeableExplorePager currentPager = this.component.viewPager;
      // Returns unless the pager exists, is not currently swipeable and the offset is exactly
      // zero, so repeated zero offsets do not re-enable swiping twice.
      if (currentPager != null && currentPager.swipeEnabled || verticalOffset != 0 || currentPager == null) {
         return;
      }

      currentPager.setSwipeEnabled(true);
   }

   public ExploreBackgroundOffsetListener(ExploreViewPagerComponent component) {
      this.component = component;
   }
}
