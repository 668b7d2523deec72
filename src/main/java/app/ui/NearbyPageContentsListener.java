/*
 * Reports the page_with_contents finish-play-guide event on every click, ignoring the clicked view
 * and event name.
 */
package app.ui;

import android.view.View;

public final class NearbyPageContentsListener implements ClickListener12 {

 @Override
 public final void onClick(View v, String event) {
  NearbyFeedTracker.reportFinishPlayGuide("page_with_contents");
 }
}
