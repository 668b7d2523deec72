/*
 * Parcel creator that rebuilds a DetailsInfo from three strings and sizes DetailsInfo arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DetailsInfo;

public final class DetailsInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Arguments evaluate left to right, so parcel order maps to constructor order.
      return new DetailsInfo(parcel.readString(), parcel.readString(), parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new DetailsInfo[size];
   }
}
