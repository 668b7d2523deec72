/*
 * Rebuilds a CouponPromotion from a Parcel by reading two strings, two optional LinkTexts, an
 * optional PromotionItem list and a final optional LinkText, in exactly that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CouponPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionItem;

import java.util.ArrayList;

public final class CouponPromotionCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      String first = parcel.readString();
      String second = parcel.readString();
      LinkText firstText;
      // Each optional field is preceded by an int flag: 0 means null and nothing more is read, and
      // any other value means the object follows.
      if(parcel.readInt() == 0) {
         firstText = null;
      } else {
         firstText = (LinkText)LinkText.CREATOR.createFromParcel(parcel);
      }

      LinkText secondText;
      if(parcel.readInt() == 0) {
         secondText = null;
      } else {
         secondText = (LinkText)LinkText.CREATOR.createFromParcel(parcel);
      }

      ArrayList items;
      if(parcel.readInt() == 0) {
         items = null;
      } else {
         // A present list is a count followed by that many items; flag 1 and count 2 read two
         // PromotionItems, count 0 gives an empty list rather than null, and a negative count
         // makes ArrayList throw.
         int size = parcel.readInt();
         items = new ArrayList(size);
         int index = 0;

         while(true) {
            if(index == size) {
               break;
            }

            items.add(PromotionItem.CREATOR.createFromParcel(parcel));
            ++index;
         }
      }

      LinkText lastText;
      if(parcel.readInt() == 0) {
         lastText = null;
      } else {
         lastText = (LinkText)LinkText.CREATOR.createFromParcel(parcel);
      }

      return new CouponPromotion(first, second, firstText, secondText, items, lastText);
   }

   @Override
   public final Object[] newArray(int size) {
      return new CouponPromotion[size];
   }
}
