/*
 * Resets a multiple-select view model: when asked, it recycles the bitmap stored as the second
 * element of each selected entry's pair and empties the selected map; the selection flags are
 * cleared in every case.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class MultipleSelectCleaner {
   public static TakoActionPopup cachedHelper;

   public static void clearSelection(TakoMultipleSelectVM vm, boolean releaseBitmaps) {
      if(releaseBitmaps) {
         Map selected = vm.selectedItems;
         if(selected != null) {
            // The cast requires selectedItems to be a LinkedHashMap at runtime.
            Map entries = (Map)((LinkedHashMap)selected);
            Iterator iterator = entries.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               ViewUtils5.recycle((Bitmap)((Pair)entry.getValue()).getSecond());
            }
         }

         Map remaining = vm.selectedItems;
         if(remaining != null) {
            remaining.clear();
         }
      }

      // Runs whatever releaseBitmaps is, so passing false keeps the selected items and their
      // bitmaps but drops the flags.
      vm.selectionFlags.clear();
   }
}
