/*
 * Reads the report page presentation style map from settings. It returns a new insertion-ordered
 * copy with every value converted to int, or the empty default map when the lookup yields null.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public final class ReportPagePresentationStyleExp {

   public static final Map<String, Integer> defaultStyles = MapFactory.emptyMap();


   public static Map getPresentationStyles() {
      Map stored = (Map)SettingsManager.instance().getValueSafely(Map.class, defaultStyles, "report_page_presentation_style", true);
      Map result;
      if(stored != null) {
         // The copy is sized from the stored entry count and keeps the stored iteration order of
         // keys.
         LinkedHashMap styles = new LinkedHashMap(MapCapacity.forSize(stored.size()));
         result = styles;
         Iterator iterator = stored.entrySet().iterator();

         // stored values arrive as numbers of any kind and are narrowed to int
         while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            // The double-to-int cast truncates toward zero, so 2.9 becomes 2 and -1.5 becomes -1.
            // A value that is not a Number throws ClassCastException.
            styles.put(entry.getKey(), Integer.valueOf((int)((Number)entry.getValue()).doubleValue()));
         }
      } else {
         result = defaultStyles;
      }

      return result;
   }
}
