/*
 * Parcelable creator that rebuilds IMCreativeRecordModel by reading nine values in strict
 * sequence: a key string, four optional nested models, a class-tagged sticker status, a mandatory
 * common model, an optional quick-live-react model and a mandatory page config. Each optional part
 * is preceded by a presence int, where 0 means null, and its fields follow inline. Mandatory parts
 * are read directly, with no flag. The writer must emit the same order, or every later read
 * shifts.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.CameraPageConfig;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.DMCameraModelMirror;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeCommonModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMEffectModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMGameCameraInfo;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMQuickLiveReactModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMStickerFontData;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.Photo2StickerStatus;

public final class IMCreativeRecordModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      String key = in.readString();
      DMCameraModelMirror cameraModelMirror;
      // Zero yields null. Otherwise the nested model is read inline with its CREATOR; the next
      // three blocks follow the same pattern.
      if(in.readInt() == 0) {
         cameraModelMirror = null;
      } else {
         cameraModelMirror = DMCameraModelMirror.CREATOR.createFromParcel(in);
      }

      IMEffectModel effectModel;
      if(in.readInt() == 0) {
         effectModel = null;
      } else {
         effectModel = IMEffectModel.CREATOR.createFromParcel(in);
      }

      IMStickerFontData stickerFontData;
      if(in.readInt() == 0) {
         stickerFontData = null;
      } else {
         stickerFontData = IMStickerFontData.CREATOR.createFromParcel(in);
      }

      IMGameCameraInfo gameCameraInfo;
      if(in.readInt() == 0) {
         gameCameraInfo = null;
      } else {
         gameCameraInfo = IMGameCameraInfo.CREATOR.createFromParcel(in);
      }

      // Read with readParcelable rather than a CREATOR, so the concrete Photo2StickerStatus
      // subtype, such as ENABLED or DISABLED, is chosen from the class name stored in the parcel.
      Parcelable stickerStatus = in.readParcelable(IMCreativeRecordModel.class.getClassLoader());

      // No presence flag here, so the common model is always read and is never null on this path.
      IMCreativeCommonModel commonModel = IMCreativeCommonModel.CREATOR.createFromParcel(in);
      IMQuickLiveReactModel quickLiveReactModel = null;
      if(in.readInt() != 0) {
         quickLiveReactModel = IMQuickLiveReactModel.CREATOR.createFromParcel(in);
      }

      // Also read without a flag; it must be the last value in the parcel.
      CameraPageConfig cameraPageConfig = CameraPageConfig.CREATOR.createFromParcel(in);
      IMCreativeRecordModel model = new IMCreativeRecordModel(key, cameraModelMirror, effectModel, stickerFontData, gameCameraInfo, (Photo2StickerStatus)stickerStatus, commonModel, quickLiveReactModel, cameraPageConfig);
      return (Object)model;
   }

   @Override
   public final IMCreativeRecordModel[] newArray(int size) {
      return new IMCreativeRecordModel[size];
   }
}
