/*
 * Click listener that uses its throttling base to pass clicks on a media item to that item's
 * selection callback, with the flag true.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebouncedViewClickListener extends ThrottledClickListener7 {
   public final MediaSelectionItem presenter;

   public DebouncedViewClickListener(MediaSelectionItem presenter) {
      // 700 goes to the throttling base as its interval.
      super(700L);
      this.presenter = presenter;
   }

   @Override
   public final void onThrottledClick(View view) {
      // A null view or an unset selectionCallback makes the click do nothing.
      if (view != null) {
         MediaSelectionItem item = this.presenter;
         Function2<MediaSelectionItem, Boolean, Unit> callback = item.selectionCallback;
         if (callback != null) {
            callback.invoke(item, Boolean.TRUE);
         }

      }
   }
}
