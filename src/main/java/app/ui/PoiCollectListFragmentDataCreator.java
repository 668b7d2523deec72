/*
 * Recreates the stateless PoiCollectListFragmentData from a Parcel and makes typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.poi.service.PoiServiceImpl;

public final class PoiCollectListFragmentDataCreator implements Parcelable.Creator {
   public Object createFromParcel(Parcel parcel) {
      // The single int is read and dropped so the parcel position still advances past what the
      // writer stored.
      parcel.readInt();
      return new PoiServiceImpl.PoiCollectListFragmentData();
   }

   public Object[] newArray(int size) {
      return new PoiServiceImpl.PoiCollectListFragmentData[size];
   }
}
