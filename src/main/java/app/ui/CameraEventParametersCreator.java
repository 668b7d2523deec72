/*
 * Parcelable creator that rebuilds CameraEventParameters from two strings read in sequence. It
 * also allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.creative.recrod.api.factory.CameraEventParameters;

public final class CameraEventParametersCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      // Arguments evaluate left to right, so the first string in the parcel becomes the first
      // constructor argument.
      CameraEventParameters parameters = new CameraEventParameters(in.readString(), in.readString());
      return (Object)parameters;
   }

   @Override
   public final CameraEventParameters[] newArray(int size) {
      return new CameraEventParameters[size];
   }
}
