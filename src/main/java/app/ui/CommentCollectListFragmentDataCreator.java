/*
 * Rebuilds CommentCollectListFragmentData from a Parcel that holds one int flag, and creates typed
 * arrays for Parcelable.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.favorites.business.powerviewpager.CommentCollectListFragmentData;

public final class CommentCollectListFragmentDataCreator implements Parcelable.Creator {
   public Object createFromParcel(Parcel parcel) {
      boolean flag;
      // Any nonzero int means true, and 0 means false. The writer must store the flag as this
      // single int.
      if(parcel.readInt() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      return new CommentCollectListFragmentData(flag);
   }

   public Object[] newArray(int size) {
      return new CommentCollectListFragmentData[size];
   }
}
