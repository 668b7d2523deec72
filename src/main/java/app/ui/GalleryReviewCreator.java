/*
 * Rebuilds a GalleryReview from a Parcel by reading, in a fixed order, an optional total, an
 * optional list of ReviewImageItem and an optional ReviewFilterStruct. Each part is led by an int
 * flag where 0 means null, so the writer must use the same order and flags.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.GalleryReview;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewFilterStruct;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewImageItem;

import java.util.ArrayList;

public final class GalleryReviewCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Integer total;
      if (parcel.readInt() == 0) {
         total = null;
      } else {
         total = parcel.readInt();
      }

      ReviewFilterStruct filter = null;
      ArrayList items;
      if (parcel.readInt() == 0) {
         items = null;
      } else {
         // A present list with count 0 becomes an empty list, not null.
         int itemCount = parcel.readInt();
         items = new ArrayList(itemCount);

         for(int index = 0; index != itemCount; ++index) {
            items.add(ReviewImageItem.CREATOR.createFromParcel(parcel));
         }
      }

      if (parcel.readInt() != 0) {
         filter = (ReviewFilterStruct)ReviewFilterStruct.CREATOR.createFromParcel(parcel);
      }

      return new GalleryReview(total, items, filter);
   }

   @Override
   public final Object[] newArray(int size) {
      return new GalleryReview[size];
   }
}
