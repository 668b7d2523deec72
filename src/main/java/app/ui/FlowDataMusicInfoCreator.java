package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.music.FlowDataMusicInfo;

/**
 * Parcelable creator that rebuilds a FlowDataMusicInfo from an int-encoded boolean followed by an
 * int.
 */
public final class FlowDataMusicInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      boolean flag;
      // Any nonzero int reads as true, and the flag is read before the second int, matching the
      // order in the parcel.
      if (parcel.readInt() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      return new FlowDataMusicInfo(flag, parcel.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new FlowDataMusicInfo[size];
   }
}
