/*
 * Rebuilds a ReviewImageItem from a Parcel, reading its id, image list, text, selected flag,
 * position and media list in the order the constructor takes them. Nullable parts after the id are
 * led by an int flag where 0 means null, so any change here must match the writer.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewImageItem;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewMedia;

import java.util.ArrayList;

public final class ReviewImageItemCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      String itemId = parcel.readString();
      ArrayList mediaList = null;
      ArrayList images;
      if (parcel.readInt() == 0) {
         images = null;
      } else {
         int imageCount = parcel.readInt();
         images = new ArrayList(imageCount);

         for(int index = 0; index != imageCount; ++index) {
            // Each image is read as a generic Parcelable, using this class loader to resolve its
            // type.
            images.add(parcel.readParcelable(ReviewImageItem.class.getClassLoader()));
         }
      }

      String itemText = parcel.readString();
      Boolean selected;
      if (parcel.readInt() == 0) {
         selected = null;
      } else {
         boolean value;
         // A present flag is followed by one int, and any nonzero value means true.
         if (parcel.readInt() != 0) {
            value = true;
         } else {
            value = false;
         }

         selected = Boolean.valueOf(value);
      }

      Integer position;
      if (parcel.readInt() == 0) {
         position = null;
      } else {
         position = parcel.readInt();
      }

      ArrayList medias;
      // Absent media yields null because mediaList is never assigned, while a count of 0 yields an
      // empty list.
      if (parcel.readInt() != 0) {
         int mediaCount = parcel.readInt();
         medias = new ArrayList(mediaCount);

         for(int index = 0; index != mediaCount; ++index) {
            medias.add(ReviewMedia.CREATOR.createFromParcel(parcel));
         }
      } else {
         medias = mediaList;
      }

      return new ReviewImageItem(itemId, images, itemText, selected, position, medias);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ReviewImageItem[size];
   }
}
