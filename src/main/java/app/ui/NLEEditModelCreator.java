package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.NLEEditModel;

/**
 * Parcelable creator that rebuilds an NLEEditModel from two booleans, each stored as an int.
 */
public final class NLEEditModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      boolean firstFlag;
      boolean secondFlag = false;
      // The reads follow the constructor's argument order, and any nonzero int counts as true.
      if (parcel.readInt() != 0) {
         firstFlag = true;
      } else {
         firstFlag = false;
      }

      // secondFlag starts false, so only a nonzero second int sets it.
      if (parcel.readInt() != 0) {
         secondFlag = true;
      }

      return new NLEEditModel(firstFlag, secondFlag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new NLEEditModel[size];
   }
}
