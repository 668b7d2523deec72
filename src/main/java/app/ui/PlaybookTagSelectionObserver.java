/*
 * Observes a list of tag aggregations. It picks the aggregation whose tag type equals
 * PlaybookAnchorUtils.getPlaybookLimit for the holder's view model and passes that aggregation's
 * sub-tags to holder.updateTags, together with flag.element as read at change time.
 */
package app.ui;

import androidx.lifecycle.Observer;

import X._025v;

import java.util.Iterator;
import java.util.List;

import webcast.data.multi_guest_play.PlaybookTagAggregation;
import webcast.data.multi_guest_play.PlaybookTagInfo;

public final class PlaybookTagSelectionObserver<T> implements Observer {
   public final PlaybookPolymerizationHolder holder;
   public final _025v flag;

   public PlaybookTagSelectionObserver(PlaybookPolymerizationHolder holder, _025v flag) {
      this.holder = holder;
      this.flag = flag;
   }

   @Override
   public final void onChanged(Object value) {
      List aggregations = (List)value;
      List<PlaybookTagInfo> tags = null;
      if (aggregations != null) {
         PlaybookPolymerizationHolder current = this.holder;
         Iterator iterator = aggregations.iterator();

         Object found;
         do {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }

            // getPlaybookLimit is evaluated again for each entry checked; a null list or no match
            // passes null tags, which still reaches updateTags.
            found = iterator.next();
         } while (((PlaybookTagAggregation)found).playbookFirstLevelTagType != PlaybookAnchorUtils.getPlaybookLimit(current.viewModel));

         PlaybookTagAggregation aggregation = (PlaybookTagAggregation)found;
         if (aggregation != null) {
            tags = aggregation.tags;
         }
      }

      this.holder.updateTags(tags, this.flag.element);
   }
}
