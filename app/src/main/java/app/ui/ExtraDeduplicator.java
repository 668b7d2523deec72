/*
 * Reduces a slot's comma-separated extra value to its first non-empty entry, and removes the extra
 * entirely when no usable entry remains.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ExtraDeduplicator {
   public static final int NOT_SET = 0;
   
   public static void deduplicateExtra(NLETrackSlot slot, String extraKey) {
      String extraValue = slot.getExtra(extraKey);
      if (StringParser.isNotEmpty(extraValue)) {
         List extraTypes = new ArrayList<String>();
         if (StringsKt.contains(extraValue, ",", false)) {
            // A limit of 0 places no cap on the number of pieces, so ",a,,b" yields "", "a", "",
            // "b".
            List extraValuesSplit = StringsKt.split(extraValue, new String[]{","}, false, NOT_SET);
            if (extraValuesSplit != null) {
               for (Object type : extraValuesSplit) {
                  // Empty pieces are skipped, so ",a,,b" keeps [a, b] and later writes back just
                  // "a".
                  if (StringParser.isNotEmpty((String) type)) {
                     extraTypes.add(type);
                  }
               }
            }
         } else {
            extraTypes.add(extraValue);
         }
         String stringValue = "";
         if (extraTypes.size() != 0) {
            stringValue = (String) CollectionsKt.first(extraTypes);
         }
         
         if (StringParser.isNotEmpty(stringValue)) {
            slot.setExtra(extraKey, stringValue);
         } else {
            // Reached when every piece was empty, as for ",,".
            slot.removeExtraWithKey(extraKey);
         }
      } else {
         slot.removeExtraWithKey(extraKey);
      }
   }
}
