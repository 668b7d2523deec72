/*
 * Rebuilds a PromotionAdditionInfo from an Image parcelable followed by an optional DetailsInfo.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DetailsInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionAdditionInfo;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class PromotionAdditionInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The image is read first and cast to Image; a 0 flag after it gives null details, and any
      // other value reads a DetailsInfo.
      return new PromotionAdditionInfo((Image)parcel.readParcelable(PromotionAdditionInfo.class.getClassLoader()), parcel.readInt() == 0?null:(DetailsInfo)DetailsInfo.CREATOR.createFromParcel(parcel));
   }

   @Override
   public final Object[] newArray(int size) {
      return new PromotionAdditionInfo[size];
   }
}
