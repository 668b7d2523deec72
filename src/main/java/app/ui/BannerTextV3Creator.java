/*
 * Parcelable creator that rebuilds a BannerTextV3 from two Icons read with readParcelable,
 * followed by an optional list of parcelables.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerTextV3;

import java.util.ArrayList;

public final class BannerTextV3Creator implements Parcelable.Creator<BannerTextV3> {
  @Override
  public final BannerTextV3 createFromParcel(Parcel parcel) {
    ArrayList list;
    Icon icon = (Icon) parcel.readParcelable(BannerTextV3.class.getClassLoader());
    Icon icon2 = (Icon) parcel.readParcelable(BannerTextV3.class.getClassLoader());
    // A flag of 0 gives a null list; otherwise a count follows, and flag 1 with a count of 0 gives
    // an empty list instead of null.
    if (parcel.readInt() != 0) {
      int readInt = parcel.readInt();
      ArrayList arrayList = new ArrayList(readInt);
      int i = 0;
      while (i != readInt) {
        arrayList.add(parcel.readParcelable(BannerTextV3.class.getClassLoader()));
        i++;
      }
      list = arrayList;
    } else {
      list = null;
    }
    return new BannerTextV3(icon, icon2, list);
  }

  @Override
  public final BannerTextV3[] newArray(int i) {
    return new BannerTextV3[i];
  }
}
