/*
 * Parcelable.Creator that reads a ContentRichPopup as a title string followed by two optional
 * lists, placeholder rich texts and then popup buttons. Each item is read by its own type's
 * CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ContentPlaceholderRichText;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ContentPopupButton;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ContentRichPopup;

import java.util.ArrayList;

public final class ContentRichPopupCreator implements Parcelable.Creator {
   @Override
   public final ContentRichPopup createFromParcel(Parcel parcel) {
      String title = parcel.readString();
      int start = 0;
      ArrayList texts;
      // Each list is framed as a flag int, where 0 means null, then a count and that many items; a
      // count of 0 gives an empty list.
      if (parcel.readInt() == 0) {
         texts = null;
      } else {
         int textCount = parcel.readInt();
         texts = new ArrayList(textCount);
         int index = 0;

         while(index != textCount) {
            texts.add(ContentPlaceholderRichText.CREATOR.createFromParcel(parcel));
            ++index;
         }
      }

      ArrayList buttons;
      if (parcel.readInt() == 0) {
         buttons = null;
      } else {
         int buttonCount = parcel.readInt();
         buttons = new ArrayList(buttonCount);

         // start is 0, so this reads exactly buttonCount buttons, just as the text loop above
         // reads its items.
         for(int buttonIndex = start; buttonIndex != buttonCount; ++buttonIndex) {
            buttons.add(ContentPopupButton.CREATOR.createFromParcel(parcel));
         }
      }

      return new ContentRichPopup(title, texts, buttons);
   }

   @Override
   public final ContentRichPopup[] newArray(int size) {
      return new ContentRichPopup[size];
   }
}
