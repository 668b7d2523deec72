/*
 * Parcelable.Creator that reads a ContentAction from a parcel: a nullable integer type and then a
 * nullable popup, each preceded by an int flag where 0 means null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ContentAction;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ContentRichPopup;

public final class ContentActionCreator implements Parcelable.Creator {
   @Override
   public final ContentAction createFromParcel(Parcel parcel) {
      Integer type;
      // Reads must follow the written order: the type flag, the type value only if the flag is
      // non-zero, then the popup flag.
      if (parcel.readInt() == 0) {
         type = null;
      } else {
         type = parcel.readInt();
      }

      int hasPopup = parcel.readInt();
      ContentRichPopup popup;
      if (hasPopup == 0) {
         popup = null;
      } else {
         popup = ContentRichPopup.CREATOR.createFromParcel(parcel);
      }

      return new ContentAction(type, popup);
   }

   @Override
   public final ContentAction[] newArray(int size) {
      return new ContentAction[size];
   }
}
