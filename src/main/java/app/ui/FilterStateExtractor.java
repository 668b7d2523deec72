/*
 * Builds a FilterSelectionState from an NLE model. The id and label come from EventReporter12, and
 * the category key joins the filter_category extra of every composer filter.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter;

import java.util.ArrayList;
import java.util.List;

public final class FilterStateExtractor {
   public static FilterSelectionState extractState(NLEModel model) {
      String filterId = EventReporter12.getFilterId(model);
      String filterLabel = EventReporter12.getFilterLabel(model);
      List<NLESegmentComposerFilter> filters = TrackUtils.getAllComposerFilters(model);
      ArrayList<String> categories = new ArrayList<>(CollectionUtils2.sizeOrDefault(filters, 10));
      for (NLENode node : filters) {
         // A filter without the extra adds an empty string, keeping one entry per filter.
         categories.add(node.hasExtra("filter_category") ? node.getExtra("filter_category") : "");
      }

      // Comma-separated category keys of all composer filters
      StringBuilder builder = new StringBuilder();
      int index = 0;
      for (String category : categories) {
         int next = index + 1;
         // A negative index means the counter wrapped, and ListUtils9.throwCountOverflow handles
         // that case.
         if (index < 0) {
            ListUtils9.throwCountOverflow();
         }

         builder.append(category);
         // No separator follows the last entry: entries a, empty and b yield a,,b, and an empty
         // list yields an empty string.
         if (index != categories.size() - 1) {
            builder.append(",");
         }

         index = next;
      }

      String categoryKeys = builder.toString();
      return new FilterSelectionState(filterId, filterLabel, categoryKeys);
   }
}
