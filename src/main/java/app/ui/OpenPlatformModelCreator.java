/*
 * Parcelable creator that rebuilds an OpenPlatformModel from four consecutive strings in the
 * Parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.platform.OpenPlatformModel;

public final class OpenPlatformModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      // Java evaluates arguments from left to right, so the four reads fill the constructor
      // parameters in order. The writer must use the same order.
      return new OpenPlatformModel(
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new OpenPlatformModel[size];
   }
}
