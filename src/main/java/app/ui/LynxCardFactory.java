/*
 * Converter that turns JSON into LynxCard models and builds items typed cardType + 50000, so card
 * type 3 yields item type 50003; getType reports -1.
 */
package app.ui;

import com.google.gson.JsonElement;

public final class LynxCardFactory implements SearchItemConverter {
   @Override
   public final SearchResultBase createModel(JsonElement json) {
      return new LynxCard(json);
   }

   @Override
   public final MixSearchItem createItem(SearchResultBase model) {
      return new MixSparkItemDiff(model.cardType + 50000);
   }

   @Override
   public final int getType() {
      return -1;
   }
}
