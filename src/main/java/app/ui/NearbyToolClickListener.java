/*
 * Handles clicks on a Nearby tool cell, debounced to 300 ms. It records the tool's component key
 * and that the entry was by click for stay-time tracking, then opens the tool's URL through
 * SmartRouter. Finally it reports the tool click with the item count, adapter position and cache
 * flag.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.nearby.container.model.NearbyTool;
import com.ss.android.ugc.nearby.toolzone.NearbyToolBaseCell;

public final class NearbyToolClickListener extends DebouncedClickListener9 {
 public final NearbyToolBaseCell cell;
 public final String url;

 public NearbyToolClickListener(NearbyToolBaseCell cell, String url) {
  super(300L);
  this.cell = cell;
  this.url = url;
 }

 @Override
 public final void onDebouncedClick(View v) {
  if (v != null) {
   DiffItem2 item = this.cell.getItem();
   boolean isTool = item instanceof NearbyTool;
   String componentKey;
   // Items that are not a NearbyTool record a null component key.
   if (isTool && (NearbyTool) item != null) {
    componentKey = ((NearbyTool) item).getComponentKey();
   } else {
    componentKey = null;
   }

   NearbyStayTimeTrackerKt.setLastComponentKey(componentKey);
   NearbyStayTimeTrackerKt.setEnteredByClick(true);
   View cellView = this.cell.cellView;
   SmartRouter.buildRoute(cellView != null ? cellView.getContext() : null, this.url).open();
   DiffItem2 currentItem = this.cell.getItem();
   // The item is read again after routing, and the click is reported only if it is still a
   // NearbyTool.
   if (currentItem instanceof NearbyTool && (NearbyTool) currentItem != null) {
    Integer itemCount = this.cell.getItemCount();
    String toolComponentKey = ((NearbyTool) currentItem).getComponentKey();
    NearbyStayTimeTrackerKt.reportToolClick(itemCount, this.cell.getBindingAdapterPosition(), ((NearbyTool) currentItem).isCacheData(), toolComponentKey);
   }
  }
 }
}
