/*
 * Runs the scheduled pin-first guide step for a topic. If the component's scroll state is 0, it
 * posts an ExploreGuideRunnable to the tab layout right away. Otherwise it registers a
 * PinGuidePageListener on the pager, which posts the guide once the scroll state returns to 0.
 * Trace markers wrap the step.
 */
package app.ui;

import app.lambda.ExploreGuideRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent;

public final class PinFirstGuideRunnable implements Runnable {
   public final ExploreViewPagerComponent component;
   public final ExploreTabLayout tabLayout;
   public final SwipeableExplorePager pager;
   public final long topicId;

   @Override
   public final void run() {
      TraceLogger.begin("ExploreViewPagerComponent@6933.scheduleUgPinFirstGuide$3");
      try {
         ExploreViewPagerComponent component = this.component;
         // Scroll state 0 is the same value PinGuidePageListener waits for before it posts the
         // guide.
         if (component.scrollState == 0) {
            ExploreTabLayout tabLayout = this.tabLayout;
            long topicId = this.topicId;
            HandlerHook.viewPost(tabLayout, new ExploreGuideRunnable(topicId, component, 1));
         } else {
            SwipeableExplorePager pager = this.pager;
            ExploreTabLayout tabLayout = this.tabLayout;
            long topicId = this.topicId;
            pager.addOnPageChangeListener(new PinGuidePageListener(topicId, component, pager, tabLayout));
         }
      } catch (Throwable e) {
         // Throwables that ExceptionFilter marks as ignorable are swallowed so the trace end still
         // runs; any other throwable is rethrown and skips the trace end.
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      TraceLogger.end("ExploreViewPagerComponent@6933.scheduleUgPinFirstGuide$3");
   }

   public PinFirstGuideRunnable(long topicId, ExploreViewPagerComponent component, SwipeableExplorePager pager, ExploreTabLayout tabLayout) {
      this.component = component;
      this.tabLayout = tabLayout;
      this.pager = pager;
      this.topicId = topicId;
   }
}
