/*
 * Rebuilds a PriceDescDetail from a Parcel: its text, a count, then that many items read in turn
 * by PriceDescDetailItem.CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PriceDescDetail;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PriceDescDetailItem;

import java.util.ArrayList;

public final class PriceDescDetailCreator implements Parcelable.Creator<PriceDescDetail> {
   public final PriceDescDetail createFromParcel(Parcel in) {
      String text = in.readString();
      // A count of zero gives an empty list; a negative count makes the ArrayList constructor
      // throw IllegalArgumentException.
      int size = in.readInt();
      ArrayList items = new ArrayList(size);
      for (int i = 0; i != size; i++) {
         items.add(PriceDescDetailItem.CREATOR.createFromParcel(in));
      }
      return new PriceDescDetail(text, items);
   }

   public final PriceDescDetail[] newArray(int size) {
      return new PriceDescDetail[size];
   }
}
