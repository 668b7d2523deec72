/*
 * Works as a BiConsumer over map entries. It stores each value in the target map under its key as
 * a new AnimationsInfo that wraps a one-element list, and a repeated key replaces the earlier
 * entry.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BiConsumer;

public final class MapEntryCollector<T, U> implements BiConsumer {
   public final Map<String, AnimationsInfo> map;
   public MapEntryCollector(Map<String, AnimationsInfo> map) {
      this.map = map;
   }

   @Override
   public final void accept(Object key, Object value) {
      Map target = this.map;
      ArrayList list = new ArrayList();
      list.add(value);
      target.put(key, new AnimationsInfo(list, false));
   }
}
