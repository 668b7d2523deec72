/*
 * Rebuilds a PlatformPromotionItem from a Parcel: five strings, an optional Voucher, an optional
 * Integer, an optional VoucherTextAfterClaim, a sixth string, an optional PromotionAdditionInfo
 * and an optional LinkText, read in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PlatformPromotionItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionAdditionInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.VoucherTextAfterClaim;

public final class PlatformPromotionItemCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Five plain strings come first; readString can return null for any of them.
      String first = parcel.readString();
      String second = parcel.readString();
      String third = parcel.readString();
      String fourth = parcel.readString();
      String fifth = parcel.readString();
      Voucher voucher;
      if(parcel.readInt() == 0) {
         voucher = null;
      } else {
         voucher = (Voucher)Voucher.CREATOR.createFromParcel(parcel);
      }

      Integer number;
      // The Integer uses the same flag scheme with a raw int payload: ints 1 then 5 give 5, and a
      // lone 0 gives null.
      if(parcel.readInt() == 0) {
         number = null;
      } else {
         number = Integer.valueOf(parcel.readInt());
      }

      VoucherTextAfterClaim textAfterClaim;
      if(parcel.readInt() == 0) {
         textAfterClaim = null;
      } else {
         textAfterClaim = (VoucherTextAfterClaim)VoucherTextAfterClaim.CREATOR.createFromParcel(parcel);
      }

      // This string is read unconditionally between two optional objects, so the writer must place
      // it at exactly this point.
      String sixth = parcel.readString();
      PromotionAdditionInfo additionInfo;
      if(parcel.readInt() == 0) {
         additionInfo = null;
      } else {
         additionInfo = (PromotionAdditionInfo)PromotionAdditionInfo.CREATOR.createFromParcel(parcel);
      }

      LinkText linkText;
      if(parcel.readInt() == 0) {
         linkText = null;
      } else {
         linkText = (LinkText)LinkText.CREATOR.createFromParcel(parcel);
      }

      // Every field passes straight through; no defaults are substituted for nulls.
      return new PlatformPromotionItem(first, second, third, fourth, fifth, voucher, number, textAfterClaim, sixth, additionInfo, linkText);
   }

   @Override
   public final Object[] newArray(int size) {
      return new PlatformPromotionItem[size];
   }
}
