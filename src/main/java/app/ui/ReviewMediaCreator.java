/*
 * Rebuilds a ReviewMedia from a Parcel as an optional int media type, an image and an optional
 * Video. Each optional part is led by an int flag where 0 means null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Video;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewMedia;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class ReviewMediaCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Integer mediaType;
      if (parcel.readInt() == 0) {
         mediaType = null;
      } else {
         mediaType = parcel.readInt();
      }

      Object parcelable = parcel.readParcelable(ReviewMedia.class.getClassLoader());
      Object video = null;
      // The image has no flag of its own. Whatever readParcelable returns is cast to Image, so any
      // other type throws ClassCastException.
      Image image = (Image)parcelable;
      if (parcel.readInt() != 0) {
         video = Video.CREATOR.createFromParcel(parcel);
      }

      return new ReviewMedia(mediaType, image, (Video)video);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ReviewMedia[size];
   }
}
