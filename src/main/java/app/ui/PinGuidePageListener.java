/*
 * Page change listener that waits for the pager's scroll state to return to 0, then removes itself
 * and posts an ExploreGuideRunnable for the topic to the tab layout. PinFirstGuideRunnable
 * registers it when the component is not at scroll state 0.
 */
package app.ui;

import app.lambda.ExploreGuideRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent;

public final class PinGuidePageListener extends NoopPageChangeListener {
   public final SwipeableExplorePager pager;
   public final ExploreTabLayout tabLayout;
   public final ExploreViewPagerComponent component;
   public final long topicId;

   @Override
   public final void onPageScrollStateChanged(int state) {
      if (state == 0) {
         // Removing the listener before posting means each listener posts the guide at most once,
         // even if the state returns to 0 again later.
         this.pager.removeOnPageChangeListener(this);
         ExploreTabLayout tabLayout = this.tabLayout;
         ExploreViewPagerComponent component = this.component;
         long topicId = this.topicId;
         HandlerHook.viewPost(tabLayout, new ExploreGuideRunnable(topicId, component, 2));
      }
   }

   public PinGuidePageListener(long topicId, ExploreViewPagerComponent component, SwipeableExplorePager pager, ExploreTabLayout tabLayout) {
      super();
      this.pager = pager;
      this.tabLayout = tabLayout;
      this.component = component;
      this.topicId = topicId;
   }
}
