/*
 * Calls the search-entry helper on click with the anchor view, aweme, search word and two
 * parameter maps captured at construction. Types 0, 1 and 2 run identical handlers, and a type
 * outside that range ignores the click.
 */
package Y;

import android.view.View;

import com.ss.android.ugc.aweme.discover.model.suggest.SuggestWordResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.entry.core.viewmodel.ECDetailFeedSearchHelper;

import java.util.Map;

public class ACListenerS13S1400000_9 implements View.OnClickListener {
   // selects which click handler runs
   public final int $t;
   public Object l1;
   public Object l2;
   public Object l3;
   public String s0;
   public Object l4;

   /**
    * The arguments land in the slots out of order: the first map goes to l2, the second to l3 and
    * the aweme to l4. The handlers read them back in that mapping, so reordering either side
    * changes which map the helper sees as which.
    */
   public ACListenerS13S1400000_9(View anchorView, SuggestWordResponse response, Aweme aweme, String searchWord, Map firstParams, Map secondParams, int type) {
      this.$t = type;
      this.l1 = anchorView;
      this.l2 = firstParams;
      this.l3 = secondParams;
      this.s0 = searchWord;
      this.l4 = aweme;
   }

   public static final void onClick$0(ACListenerS13S1400000_9 listener, View view) {
      ECDetailFeedSearchHelper.INSTANCE.getClass();
      // The clicked view argument is not used; the helper gets the anchor view captured at
      // construction.
      ECDetailFeedSearchHelper.onSearchEntryClick((View)listener.l1, (Aweme)listener.l4, listener.s0, (Map)listener.l2, (Map)listener.l3);
   }

   public static final void onClick$1(ACListenerS13S1400000_9 listener, View view) {
      ECDetailFeedSearchHelper.INSTANCE.getClass();
      ECDetailFeedSearchHelper.onSearchEntryClick((View)listener.l1, (Aweme)listener.l4, listener.s0, (Map)listener.l2, (Map)listener.l3);
   }

   public static final void onClick$2(ACListenerS13S1400000_9 listener, View view) {
      ECDetailFeedSearchHelper.INSTANCE.getClass();
      ECDetailFeedSearchHelper.onSearchEntryClick((View)listener.l1, (Aweme)listener.l4, listener.s0, (Map)listener.l2, (Map)listener.l3);
   }

   @Override
   public final void onClick(View view) {
      switch (this.$t) {
         case 0:
            onClick$0(this, view);
            break;
         case 1:
            onClick$1(this, view);
            break;
         case 2:
            onClick$2(this, view);
      }

   }
}
