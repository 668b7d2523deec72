/*
 * Builds the effect-key style map with default, flash sale and first order entries, creating new
 * style objects on every call and returning the map untyped.
 */
package app.ui;

import java.util.Map;

public final class PromotionStyleUtil extends EmptyBaseChild {
   public static Map createDefaultStyles() {
      Map<EffectKey, AnchorView7> styleMap = EmptyStyleMap.create();
      styleMap.put(EffectKey.DEFAULT, new EmptyServiceB());
      styleMap.put(EffectKey.FLASH_SALE, new FinalSizedItem());
      styleMap.put(EffectKey.FIRST_ORDER, new EmptyServiceA());
      return styleMap;
   }
}
