/*
 * Parcel creator for PromotionItemExtraInfo, whose three strings are read in constructor order and
 * may each be null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionItemExtraInfo;

public final class PromotionItemExtraInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new PromotionItemExtraInfo(parcel.readString(), parcel.readString(), parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns a typed array of the given size with null slots.
      return new PromotionItemExtraInfo[size];
   }
}
