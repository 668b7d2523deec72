/*
 * Parcel creator that rebuilds an AttributionLinkStoryAnchorStruct from three strings read in
 * sequence.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.attributionlink.model.AttributionLinkStoryAnchorStruct;

public final class AttributionLinkStoryAnchorStructCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Reads run left to right, so the writer must emit the strings in constructor-argument
      // order.
      return new AttributionLinkStoryAnchorStruct(parcel.readString(), parcel.readString(), parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new AttributionLinkStoryAnchorStruct[size];
   }
}
