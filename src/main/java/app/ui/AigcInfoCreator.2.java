/*
 * Rebuilds an AIGCInfo from a Parcel by reading an int and then two strings, so whatever wrote the
 * parcel must write them in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.effectcreator.models.AIGCInfo;

public final class AigcInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Java evaluates arguments left to right, so the int is read before both strings.
      return new AIGCInfo(parcel.readInt(), parcel.readString(), parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns a typed array of the requested size with every slot null.
      return new AIGCInfo[size];
   }
}
