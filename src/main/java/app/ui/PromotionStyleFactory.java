/*
 * Component factory that supplies a tag container style and a map from effect keys to styles. The
 * default, flash sale and first order keys each get their own newly created instance on every
 * call.
 */
package app.ui;

import java.util.Map;

public class PromotionStyleFactory extends ComponentFactory3 {
   @Override
   public final TagContainerStyle createStyle() {
      return new TagContainerStyle();
   }

   @Override
   public final Map<EffectKey, AnchorView7> createStyleMap() {
      Map<EffectKey, AnchorView7> styleMap = EmptyStyleMap.create();
      styleMap.put(EffectKey.DEFAULT, new EmptyServiceB());
      styleMap.put(EffectKey.FLASH_SALE, new FinalSizedItem());
      styleMap.put(EffectKey.FIRST_ORDER, new EmptyServiceA());
      return styleMap;
   }
}
