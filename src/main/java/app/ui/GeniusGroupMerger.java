/*
 * Finds the first registered AnimationPreset whose play status matches and returns a new preset
 * with the same genius types. Its item list holds the caller's items first, then the preset's
 * extra items. No match returns null, and the registered preset is left unchanged.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GeniusGroupMerger {
   public static AnimationPreset merge(int status, List items) {
      Iterator<AnimationPreset> iterator = AnimationPreset.presets.iterator();
      AnimationPreset found = null;

      while(iterator.hasNext()) {
         AnimationPreset preset = iterator.next();
         if (preset.playStatus == status) {
            found = preset;
            break;
         }
      }

      if (found == null) {
         return null;
      } else {
         List<GeniusType> types = found.geniusTypes;
         ArrayList merged = new ArrayList();
         merged.addAll(items);
         merged.addAll(found.extraItems);
         return new AnimationPreset(status, types, merged);
      }
   }
}
