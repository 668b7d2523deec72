/*
 * Parcelable creator that rebuilds IMCameraBuildConfig. It reads two strings, then optional event
 * parameters, then a class-tagged game camera info, in exactly that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMGameCameraInfo;
import com.ss.android.ugc.aweme.im.creative.recrod.api.factory.CameraEventParameters;
import com.ss.android.ugc.aweme.im.creative.recrod.api.factory.IMCameraBuildConfig;

public final class IMCameraBuildConfigCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      String first = in.readString();
      String second = in.readString();
      CameraEventParameters eventParameters;
      // A zero flag means no event parameters. Otherwise their fields follow inline and are read
      // through CameraEventParameters.CREATOR.
      if(in.readInt() == 0) {
         eventParameters = null;
      } else {
         eventParameters = CameraEventParameters.CREATOR.createFromParcel(in);
      }

      // readParcelable uses the class name stored in the parcel, resolved with this class loader,
      // to pick a creator. The result is then cast, so any type other than IMGameCameraInfo throws
      // ClassCastException.
      Parcelable gameCameraInfo = in.readParcelable(IMCameraBuildConfig.class.getClassLoader());
      IMCameraBuildConfig config = new IMCameraBuildConfig(first, second, eventParameters, (IMGameCameraInfo)gameCameraInfo);
      return (Object)config;
   }

   @Override
   public final IMCameraBuildConfig[] newArray(int size) {
      return new IMCameraBuildConfig[size];
   }
}
