/*
 * Builds a map once, when the class loads, from each index 0 to 31 to the label that the hidden
 * Debug.MemoryInfo.getOtherLabel method returns, reached through reflection.
 */
package app.ui;

import android.os.Debug;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MemoryLabels {

   public static final Map<Integer, String> labels = MemoryLabels.loadLabels();

   public static final Map<Integer, String> loadLabels() {
      int count = (new String[]{"", "Pss", "Pss", "Shared", "Private", "Shared", "Private", "SwapPss", "Rss"}).length;

      for(int i = 0; i < count; ++i) {
      }

      // LinkedHashMap keeps entries in insertion order, so iteration runs from index 0 upward.
      LinkedHashMap<Integer, String> result = new LinkedHashMap<>();

      // If the method cannot be found or made accessible, the outer catch leaves the map empty and
      // returns it that way.
      try {
         // hidden API: Debug.MemoryInfo.getOtherLabel(int)
         Method getOtherLabel = Debug.MemoryInfo.class.getDeclaredMethod("getOtherLabel", Integer.TYPE);
         getOtherLabel.setAccessible(true);
         int index = 0;

         do {
            try {
               // The method is static, so the receiver is null; a non-String result or a throw for
               // one index stores "????" and the loop continues.
               Object label = getOtherLabel.invoke(null, index);
               if (label instanceof String) {
                  result.put(index, (String)label);
               } else {
                  result.put(index, "????");
               }
            } catch (Throwable e) {
               result.put(index, "????");
            }
         } while(++index < 32);
      } catch (Throwable e) {
      }

      return result;
   }
}
