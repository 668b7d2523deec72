/*
 * Reacts to page changes in the Nearby feed detail pager; only the single-argument onPageSelected
 * does any work, and every other callback is empty. On selection it refreshes the shared
 * component's currentAweme from the view-pager ability, adds inner log params for the new position
 * to the video's nearby info, and records the video id as shown. Unless ShareFlagGate is enabled,
 * it then posts a scroll-to-position event.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.NearbyInfo;
import com.ss.android.ugc.aweme.feed.model.NearbyInfoKt;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;
import com.ss.android.ugc.nearby.component.NearbyFeedDetailQuitComponent;

public final class NearbyFeedPageListener implements PageChangeListener10 {
 public final NearbyFeedDetailQuitComponent component;

 @Override public final void onBeforePageChange() {
 }

 @Override public final void onPageScrollStateChanged(int state) {
 }

 @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
 }

 @Override public final void onPageScrolledEnd(int position, float positionOffset, int positionOffsetPixels) {
 }

 @Override public final void onPageSelected(int position) {
  // Failures in the tracking steps are caught and logged, so the scroll event below is still
  // posted.
  try {
   NearbyFeedDetailQuitComponent component = this.component;
   IViewPagerComponentAbility viewPagerComponent = (IViewPagerComponentAbility) component.viewPagerAbility.getValue();
   NearbyInfo info = null;
   // currentAweme becomes null when the view-pager ability is absent, and
   // NearbyFeedDetailMobParams reads this same field.
   component.currentAweme = viewPagerComponent != null ? viewPagerComponent.getCurrentAweme() : null;
   Aweme aweme = this.component.currentAweme;
   if (aweme != null) {
    NearbyInfo nearbyInfo = aweme.getNearbyInfo();
    if (nearbyInfo != null) {
     String positionText = String.valueOf(position);
     // Position 3, for example, becomes the text "3" that is passed to buildInnerLogParams.
     info = NearbyInfoKt.addParamsToNearbyDoubleColumnEventTrack(nearbyInfo, NearbyFeedTracker.buildInnerLogParams(positionText));
    }

    // When the video has no nearby info, info stays null and is written back as null.
    aweme.setNearbyInfo(info);
   }

   Aweme shownAweme = this.component.currentAweme;
   String aid;
   if (shownAweme == null || (aid = shownAweme.getAid()) == null) {
    // A missing video or aid is recorded as an empty id.
    aid = "";
   }

   NearbyFeedTracker.addShownId(aid);
  } catch (Exception e) {
   StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onPageSelected position=").append(position).append(", something is wrong, e=").append(e));
  }

  if (!ShareFlagGate.isEnabled()) {
   EventBus2.post(new NearbyFeedScrollToPositionEvent(position));
  }

 }

 @Override public final void onPageSelected(int position, boolean isManual) {
 }

 @Override public final void onPageUnSelected(PageInfo4 newPageInfo) {
 }

 @Override public final void onScrollToItemStart(int position) {
 }

 @Override public final void onScrollToItemStart(int position, boolean isManual) {
 }

 public NearbyFeedPageListener(NearbyFeedDetailQuitComponent component) {
  this.component = component;
 }
}
