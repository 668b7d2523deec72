/*
 * Panel adaption provider whose filtered list keeps only those DownloadManager5 downloads found in
 * AllowedIdFilter.allowedIds, in download order, and wraps the result with ListUtils17.
 */
package app.ui;

import android.content.Context;

import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class FilteredListProvider extends PanelAdaptionBase {
   public FilteredListProvider(Context context) {
      super(context);
   }

   @Override
   public final List getFilteredList() {
      DownloadManager5.INSTANCE.getClass();
      // Copying into a new LinkedList means the loop walks a snapshot taken here, not the live
      // downloads collection.
      AbstractSequentialList downloads = new LinkedList<>(DownloadManager5.downloads);
      ArrayList allowed = new ArrayList<>();
      // An item listed twice in downloads and allowed is kept twice; empty downloads give an empty
      // wrapped list.
      for (Object item : downloads) {
         AllowedIdFilter.INSTANCE.getClass();
         if (AllowedIdFilter.allowedIds.contains(item)) {
            allowed.add(item);
         }
      }

      return ListUtils17.wrapList(allowed);
   }
}
