/*
 * Rebuilds a ReminderRequest from a Parcel: a string, then an optional list of ReminderItems read
 * through ReminderItem.CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ReminderItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ReminderRequest;

import java.util.ArrayList;

public final class ReminderRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      String text = parcel.readString();
      ArrayList items;
      // Flag 0 means no list; otherwise a count follows, so flag 1 and count 3 read three items,
      // and count 0 gives an empty list.
      if(parcel.readInt() == 0) {
         items = null;
      } else {
         int size = parcel.readInt();
         items = new ArrayList(size);
         int index = 0;

         while(true) {
            if(index == size) {
               break;
            }

            items.add(ReminderItem.CREATOR.createFromParcel(parcel));
            ++index;
         }
      }

      return new ReminderRequest(text, items);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ReminderRequest[size];
   }
}
