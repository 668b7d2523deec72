/*
 * Card model parsed from a JSON object that reads the card key, raw data and height. Any missing
 * field, or a non-object input, leaves empty strings and zero height.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class LynxCard extends SearchResultBase {
   public String lynxCardKey = "";
   public String cardSchema = "";
   public String rawData = "";
   public long height;

   public LynxCard(JsonElement jsonElement) {
      if (jsonElement instanceof JsonObject) {
         JsonObject jsonObject = (JsonObject)jsonElement;
         String cardKey = JsonHelper.getString(jsonObject, "lynx_card_key");
         // Only a present key triggers schema resolution and preloading through
         // SearchMixSortConfigs; without one, cardSchema stays empty.
         if (cardKey != null) {
            this.lynxCardKey = cardKey;
            this.cardSchema = SearchMixSortConfigs.resolveSchema(cardKey);
            SearchMixSortConfigs.preload(cardKey);
         }

         String rawData = JsonHelper.getString(jsonObject, "raw_data");
         if (rawData != null) {
            this.rawData = rawData;
         }

         // For example, {"lynx_card_key":"k","height":120} gives key "k", its resolved schema,
         // rawData "" and height 120.
         Long height = JsonElementConverter.getLong(jsonObject, "height");
         if (height != null) {
            this.height = height.longValue();
         }

         Long width = JsonElementConverter.getLong(jsonObject, "width");
         if (width != null) {
            width.longValue();
         }
      }
   }
}
