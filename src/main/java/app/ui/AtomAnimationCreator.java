/*
 * Rebuilds an AtomAnimation from a Parcel for Android's Parcelable machinery, reading its fields
 * in a fixed order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.AtomAnimation;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TimeRange;

public final class AtomAnimationCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Reads a string, a string, a presence int (0 gives a null TimeRange, else nested TimeRange
      // data), then a string, matching the write order.
      return new AtomAnimation(parcel.readString(), parcel.readString(),
            parcel.readInt() == 0 ? null : (TimeRange)TimeRange.CREATOR.createFromParcel(parcel),
            parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new AtomAnimation[size];
   }
}
