/*
 * Parcelable.Creator that rebuilds a ContentPlaceholderRichText from a string, an optional map
 * from string keys to ContentRichTextElem values and an optional ContentAction. Nested values are
 * read by their own CREATOR objects.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ContentAction;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ContentPlaceholderRichText;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ContentRichTextElem;

import java.util.HashMap;

public final class ContentPlaceholderRichTextCreator implements Parcelable.Creator {
   @Override
   public final ContentPlaceholderRichText createFromParcel(Parcel parcel) {
      String text = parcel.readString();
      int hasMap = parcel.readInt();
      HashMap map;
      // A flag of 0 gives a null map. Otherwise a count follows, then that many key and element
      // pairs in order.
      if (hasMap == 0) {
         map = null;
      } else {
         int size = parcel.readInt();
         map = new HashMap(size);
         int index = 0;

         // A count of 0 yields an empty map, not null; if a key repeats, the later pair replaces
         // the earlier one.
         while(index != size) {
            map.put(parcel.readString(), ContentRichTextElem.CREATOR.createFromParcel(parcel));
            ++index;
         }
      }

      ContentAction action;
      if (parcel.readInt() == 0) {
         action = null;
      } else {
         action = ContentAction.CREATOR.createFromParcel(parcel);
      }

      return new ContentPlaceholderRichText(text, map, action);
   }

   @Override
   public final ContentPlaceholderRichText[] newArray(int size) {
      return new ContentPlaceholderRichText[size];
   }
}
