/*
 * Rebuilds a PlatformPromotion from a Parcel: an Image parcelable, two optional LinkTexts, a
 * string, an optional PlatformPromotionItem list and a trailing string, read in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PlatformPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PlatformPromotionItem;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.ArrayList;
import java.util.List;

public final class PlatformPromotionCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The value is read through the PlatformPromotion class loader and then cast to Image, so
      // any other parcelable type throws ClassCastException.
      Parcelable parcelable = parcel.readParcelable(PlatformPromotion.class.getClassLoader());
      LinkText secondText = null;
      Image image = (Image) parcelable;
      LinkText firstText;
      if(parcel.readInt() == 0) {
         firstText = null;
      } else {
         firstText = (LinkText)LinkText.CREATOR.createFromParcel(parcel);
      }

      if(parcel.readInt() != 0) {
         secondText = (LinkText)LinkText.CREATOR.createFromParcel(parcel);
      }

      List items = null;
      String text = parcel.readString();
      // items is assigned inside the loop, so a present list with count 0 still yields an empty
      // list, not null.
      if(parcel.readInt() != 0) {
         int size = parcel.readInt();
         ArrayList list = new ArrayList(size);
         int index = 0;

         while(true) {
            items = list;
            if(index == size) {
               break;
            }

            list.add(PlatformPromotionItem.CREATOR.createFromParcel(parcel));
            ++index;
         }
      }

      // The last string is read while the constructor arguments are evaluated, after the list,
      // which keeps parcel order intact.
      return new PlatformPromotion(image, firstText, secondText, text, items, parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new PlatformPromotion[size];
   }
}
