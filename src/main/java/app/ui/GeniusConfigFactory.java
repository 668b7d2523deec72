/*
 * Builds AnimationGroup instances for three cases: a typed group with caller parameters, a NONE
 * group with items only, and a NONE group with items and an empty map. Each passes different
 * boolean flags and a fixed trailing int.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class GeniusConfigFactory {
   public static AnimationGroup create(AnimationGroupType type, List items, Map params) {
      return new AnimationGroup(type, true, false, items, params, null, 200);
   }

   public static AnimationGroup createSimple(List items) {
      return new AnimationGroup(AnimationGroupType.NONE, false, false, items, null, null, 232);
   }

   public static AnimationGroup createWithEmptyMap(List items) {
      Map params = MapUtilsKt.emptyMap();
      return new AnimationGroup(AnimationGroupType.NONE, false, true, items, params, null, 200);
   }
}
