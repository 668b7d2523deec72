package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.CreativeDurationExtra;

/**
 * Parcelable creator that rebuilds a CreativeDurationExtra from three longs and allocates typed
 * arrays of it.
 */
public final class CreativeDurationExtraCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Java evaluates arguments left to right, so the three reads must follow the order in which
      // the writer stored the longs.
      return new CreativeDurationExtra(parcel.readLong(), parcel.readLong(), parcel.readLong());
   }

   @Override
   public final Object[] newArray(int size) {
      return new CreativeDurationExtra[size];
   }
}
