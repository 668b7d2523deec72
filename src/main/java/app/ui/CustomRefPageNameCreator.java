/*
 * Parcelable creator that rebuilds an AIGC.RefPageName.Custom from one string read from the
 * parcel, and makes typed Custom arrays of the requested size for newArray.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class CustomRefPageNameCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new AIGC.RefPageName.Custom(parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new AIGC.RefPageName.Custom[size];
   }
}
