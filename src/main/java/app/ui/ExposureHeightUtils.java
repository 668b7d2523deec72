/*
 * Averages, across the given slots, each slot's visibility for the given state multiplied by its
 * height under the given metrics.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExposureHeightUtils {

   public static final float averageVisibleHeight(List slots, int state, LayoutMetrics metrics) {
      ArrayList<Float> heights = new ArrayList<Float>(CollectionUtils2.sizeHint(slots, 10));
      Iterator iterator = slots.iterator();

      while(iterator.hasNext()) {
         LayoutSlot slot = (LayoutSlot)iterator.next();
         // For example, a slot with visibility 0.5 and height 200 contributes 100 to the average.
         heights.add(Float.valueOf(slot.getVisibility(state) * slot.getHeight(metrics)));
      }

      return ListUtils17.averageOf(heights);
   }
}
