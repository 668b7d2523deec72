/*
 * Shows the pin-limit guide tooltip under a topic's tab after the tab layout next changes its
 * layout. On the first layout change it unregisters itself and finds the topic id's index in the
 * component's custom topic list. If the tab at that index has a view, it stores a flag and shows a
 * tooltip anchored below that view. The tooltip carries the topic name and lasts 3000 ms.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent;
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicResponse;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class PinGuideLayoutListener implements View.OnLayoutChangeListener {
   public final ExploreViewPagerComponent component;
   public final ExploreTabLayout tabLayout;
   public final String topicName;
   public final long topicId;

   public PinGuideLayoutListener(ExploreViewPagerComponent component, ExploreTabLayout tabLayout, String topicName, long topicId) {
      this.component = component;
      this.tabLayout = tabLayout;
      this.topicName = topicName;
      this.topicId = topicId;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Removing itself first makes this a one-shot listener, even when the topic is not found or
      // no tooltip is shown.
      view.removeOnLayoutChangeListener(this);
      int index = 0;

      // index counts the entries before the first match: with topic ids 3, 8 and 5 and target 5,
      // it is 2 at the match. If nothing matches, the loop ends and nothing is shown.
      for (ExploreCustomTopicResponse response : (ArrayList<ExploreCustomTopicResponse>) (ArrayList) this.component.customTopicList) {
         Long responseTopicId = response.getTopicId();
         long targetTopicId = this.topicId;
         if (responseTopicId == null || responseTopicId.longValue() != targetTopicId) {
            index++;
            continue;
         }

         if (index >= 0) {
            ExploreTabHolder tab = this.tabLayout.getTabAt(index);
            if (tab != null) {
               ExploreTabView tabView = tab.view;
               if (tabView != null) {
                  // The flag is stored only once a tab view exists, so a missing tab or view
                  // leaves it unset.
                  PinGuideStore.getKeva().storeBoolean("ug_remove_pin_limit_guide", true);
                  TooltipBuilder builder = new TooltipBuilder(this.component.getRootView().getContext());
                  TooltipParams params = builder.params;
                  params.anchor = tabView;
                  params.position = PopupPosition.BOTTOM;
                  builder.text = this.component.getRootView().getContext().getString(R.string.fq4, this.topicName);
                  builder.params.duration = 3000L;
                  builder.build().show();
               }
            }
         }

         // Only the first matching topic is handled.
         break;
      }
   }
}
