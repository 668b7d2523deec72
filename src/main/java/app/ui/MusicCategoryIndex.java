/*
 * Pairs a MusicPanelConfig with a map from string keys to string sets. The map starts empty and
 * iterates in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MusicCategoryIndex {
   public final MusicPanelConfig source;
   public final Map<String, Set<String>> categories;

   public MusicCategoryIndex(MusicPanelConfig source) {
      this.source = source;
      this.categories = new LinkedHashMap<>();
   }
}
