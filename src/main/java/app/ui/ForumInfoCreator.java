/*
 * Parcelable.Creator that reads a ForumInfo from two ints, a counted list of longs, one more int
 * and a string list, in exactly that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.question.ForumInfo;

import java.util.ArrayList;

public final class ForumInfoCreator implements Parcelable.Creator {
   @Override
   public final ForumInfo createFromParcel(Parcel parcel) {
      int first = parcel.readInt();
      int second = parcel.readInt();
      int count = parcel.readInt();
      ArrayList<Long> ids = new ArrayList<>(count);
      int index = 0;

      while(index != count) {
         ids.add(parcel.readLong());
         ++index;
      }

      // Java evaluates arguments from left to right, so readInt runs before createStringArrayList,
      // which matches the parcel layout.
      return new ForumInfo(first, second, ids, parcel.readInt(), parcel.createStringArrayList());
   }

   @Override
   public final ForumInfo[] newArray(int size) {
      return new ForumInfo[size];
   }
}
