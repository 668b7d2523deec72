/*
 * Parcelable creator that rebuilds a LighteningExtraInfo from a single string read from the
 * Parcel, and that allocates typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.draft.model.LighteningExtraInfo;

public final class LighteningExtraInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new LighteningExtraInfo(in.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new LighteningExtraInfo[size];
   }
}
