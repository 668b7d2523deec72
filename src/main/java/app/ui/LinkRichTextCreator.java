/*
 * Parcelable.Creator that reads a LinkRichText as a string plus an optional map from string keys
 * to LinkText values that may be null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.compliance.repository.dto.LinkRichText;
import com.ss.android.ugc.aweme.ecommerce.compliance.repository.dto.LinkText;

import java.util.HashMap;

public final class LinkRichTextCreator implements Parcelable.Creator {
   @Override
   public final LinkRichText createFromParcel(Parcel parcel) {
      String text = parcel.readString();
      int hasMap = parcel.readInt();
      HashMap map = null;
      // A zero flag leaves map null. Otherwise a count precedes the pairs, and each value has its
      // own flag, so entries whose value is null are kept in the map.
      if (hasMap != 0) {
         int size = parcel.readInt();

         map = new HashMap(size);
         int index = 0;

         while(index != size) {
            map.put(parcel.readString(), (LinkText)(parcel.readInt() == 0 ? null : LinkText.CREATOR.createFromParcel(parcel)));
            ++index;
         }
      }

      return new LinkRichText(text, map);
   }

   @Override
   public final LinkRichText[] newArray(int size) {
      return new LinkRichText[size];
   }
}
