/*
 * Turns each category of a channel response into a BehaviourItem holding its name, a cell style,
 * and one LabelBean per effect. Each label is built from the effect's icon URL, its name and its
 * effect_key extra value. Items are returned in response order.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ChannelDetailConverter extends ChannelConverter {
   @Override
   public final Object convert(EffectChannelResponse response) {
      ArrayList items = new ArrayList<>();

      for (EffectCategoryResponse categoryResponse : response.getCategory_responses()) {
         ArrayList<LabelBean> labels = new ArrayList<>();

         for (Effect effect : categoryResponse.getTotal_effects()) {
            labels.add(new LabelBean(EffectConverterBase.firstUrl(effect.getIcon_url().getUrlList()), effect.getName(), EffectConverterBase.getExtraString(this, effect.getExtra(), "effect_key")));
         }

         String name = categoryResponse.getName();
         String extra = categoryResponse.getExtra();
         Integer detailedCell;
         // A null, empty or unparsable category extra leaves detailedCell null, which keeps the
         // NORMAL style.
         if (extra != null && extra.length() != 0) {
            try {
               // optInt gives 0 when enable_detailed_cell is absent.
               detailedCell = new JSONObject(extra).optInt("enable_detailed_cell");
            } catch (Exception e) {
               detailedCell = null;
            }
         } else {
            detailedCell = null;
         }

         int detailMark = CellStyle.DETAIL.getMark();
         CellStyle style = CellStyle.NORMAL;
         // DETAIL is chosen only when the parsed value equals DETAIL's mark, and any other value
         // keeps NORMAL.
         if (detailedCell != null && detailedCell.intValue() == detailMark) {
            style = CellStyle.DETAIL;
         }

         items.add(new BehaviourItem(name, style, labels));
      }

      return items;
   }
}
