/*
 * Rebuilds a PDPBenefitItem from a Parcel holding an optional style info followed by an optional
 * content info, each delegated to its own CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBenefitContentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBenefitItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBenefitStyleInfo;

public final class PDPBenefitItemCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      PDPBenefitStyleInfo styleInfo;
      // A 0 flag means null and skips the nested read; both parts can be absent, giving an item
      // with two nulls.
      if(parcel.readInt() == 0) {
         styleInfo = null;
      } else {
         styleInfo = (PDPBenefitStyleInfo)PDPBenefitStyleInfo.CREATOR.createFromParcel(parcel);
      }

      PDPBenefitContentInfo contentInfo;
      if(parcel.readInt() == 0) {
         contentInfo = null;
      } else {
         contentInfo = (PDPBenefitContentInfo)PDPBenefitContentInfo.CREATOR.createFromParcel(parcel);
      }

      return new PDPBenefitItem(styleInfo, contentInfo);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns a typed PDPBenefitItem array of the given size, with null slots.
      return new PDPBenefitItem[size];
   }
}
