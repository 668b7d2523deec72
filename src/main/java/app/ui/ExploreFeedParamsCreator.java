/*
 * Parcelable creator that reads ExploreFeedParams fields in parcel order, then passes them to the
 * constructor in a different order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.explore.ExploreFeedParams;

public final class ExploreFeedParamsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      String firstText = in.readString();
      Long id;
      // Presence flag: 0 means a null id, and any other value means a long follows.
      if(in.readInt() == 0) {
         id = null;
      } else {
         id = Long.valueOf(in.readLong());
      }

      String secondText = in.readString();
      // Booleans are stored as ints, and any nonzero value reads as true.
      boolean flag = in.readInt() != 0;
      int count = in.readInt();
      ExploreFeedParams params = new ExploreFeedParams(flag, firstText, count, secondText, id);
      return (Object)params;
   }

   @Override
   public final ExploreFeedParams[] newArray(int size) {
      return new ExploreFeedParams[size];
   }
}
