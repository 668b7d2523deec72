/*
 * Turns effect data into an effect point model. It copies the time range and the descriptive
 * fields, and works out the on-screen range and the duration from the copied points.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.effect.EffectSearchModel;

public final class EffectPointConverter {
   public static final int defaultValue = 0;

   public static EffectPointModel toEffectPointModel(EffectInfo6 info, boolean reversed, int totalLength) {
      EffectPointModel pointModel = new EffectPointModel();
      pointModel.setUuid(info.uuid);
      // The long times are cast to int, so a value above the int range wraps around.
      pointModel.setStartPoint((int) info.startTime);
      pointModel.setEndPoint((int) info.endTime);
      // When reversed, the on-screen range is mirrored against the total length. For example, with
      // length 10000, start 2000 and end 3000, the on-screen range becomes 7000 to 8000.
      pointModel.setUiStartPoint(reversed ? totalLength - pointModel.getEndPoint() : pointModel.getStartPoint());
      pointModel.setUiEndPoint(reversed ? totalLength - pointModel.getStartPoint() : pointModel.getEndPoint());
      pointModel.setSelectedColor(info.selectedColor);
      pointModel.setKey(info.key);
      pointModel.setType(info.type);
      pointModel.setIndex(info.index);
      pointModel.setSelectFrom(info.selectFrom);
      pointModel.setEntrancePoint(info.entrancePoint);
      pointModel.setChallenge(info.challenge);
      pointModel.setIsFromEditPro(info.isFromEditPro);
      pointModel.setFromEnd(false);
      pointModel.setResDir(info.resDir);
      pointModel.setName(info.name);
      // Duration is the end point minus the start point, so 2000 to 3000 gives 1000.
      pointModel.setDuration(pointModel.getEndPoint() - pointModel.getStartPoint());
      pointModel.setCategory(info.category);
      pointModel.setExtra(info.extra);
      pointModel.setResourceId(info.resourceId);
      pointModel.setMagic(info.magic);
      pointModel.setIconUrl(info.iconUrl);
      pointModel.fileUrl = info.fileUrl;
      pointModel.source = info.source;
      pointModel.designerId = info.designerId;
      pointModel.designerEncryptedId = info.designerEncryptedId;
      // The search model is parsed from the stored JSON text into an effect search model.
      pointModel.searchModel = ModelConverter.fromJson(info.searchJson, EffectSearchModel.class);
      return pointModel;
   }
}
