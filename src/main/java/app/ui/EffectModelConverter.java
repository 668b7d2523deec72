/*
 * Builds an effect model from an effect point model by copying its key, display data, resource
 * fields, designer fields, duration, search model and source.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectModel;
import com.ss.android.ugc.aweme.effect.EffectPointModel;

public final class EffectModelConverter {
   public static final EffectModel toEffectModel(EffectPointModel pointModel) {
      EffectModel effectModel = new EffectModel();
      effectModel.key = pointModel.getKey();
      String name = pointModel.getName();
      // A null name becomes "", so the returned model's name is never null. Extra, category and
      // the other copied fields keep whatever value the point model has, including null.
      if (name == null) {
         name = "";
      }

      effectModel.name = name;
      effectModel.extra = pointModel.getExtra();
      effectModel.type = pointModel.getType();
      effectModel.color = pointModel.getSelectedColor();
      effectModel.resDir = pointModel.getResDir();
      effectModel.category = pointModel.getCategory();
      effectModel.index = pointModel.getIndex();
      effectModel.selectFrom = pointModel.getSelectFrom();
      effectModel.resourceId = pointModel.getResourceId();
      effectModel.iconUrl = pointModel.getIconUrl();
      effectModel.designerId = pointModel.designerId;
      effectModel.designerEncryptedId = pointModel.designerEncryptedId;
      effectModel.fileUrl = pointModel.fileUrl;
      effectModel.duration = pointModel.getDuration();
      effectModel.searchModel = pointModel.searchModel;
      effectModel.source = pointModel.source;
      return effectModel;
   }
}
