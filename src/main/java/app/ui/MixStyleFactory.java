/*
 * Converter with type 1006 that parses JSON into TitleCard models and wraps each model in a
 * MixSearchDiffItemType carrying a MixStyle.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.ss.android.ugc.aweme.ecommerce.arch.MixStyle;

public final class MixStyleFactory implements SearchItemConverter {
   @Override
   public final SearchResultBase createModel(JsonElement json) {
      return new TitleCard(json);
   }

   @Override
   public final int getType() {
      return 1006;
   }

   @Override
   public final MixSearchItem createItem(SearchResultBase model) {
      MixSearchItem item = new MixSearchDiffItemType();
      item.cardData = model;
      // Every item gets a new style object built from the same constant arguments.
      item.style = new MixStyle(0.0F, null, null, null, 1, false);
      return item;
   }
}
