/*
 * Parcel creator that rebuilds a FaceInfo from an int followed by a float, read in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.FaceInfo;

public final class FaceInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new FaceInfo(parcel.readInt(), parcel.readFloat());
   }

   @Override
   public final Object[] newArray(int size) {
      return new FaceInfo[size];
   }
}
