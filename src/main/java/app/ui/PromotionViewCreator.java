/*
 * Rebuilds a PromotionView from a Parcel: an optional list of PromotionItem bodies read through
 * PromotionItem.CREATOR, then a string, in the order the parcel was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.model.message.ext.PromotionItem;
import com.bytedance.android.livesdk.model.message.ext.PromotionView;

import java.util.ArrayList;

public final class PromotionViewCreator implements Parcelable.Creator {
   public final PromotionView createFromParcel(Parcel parcel) {
      ArrayList items;
      // A zero marker stands for a null list.
      if(parcel.readInt() == 0) {
         items = null;
      } else {
         // The count follows the nonzero marker; for example, 1 then 0 gives an empty list that is
         // not null.
         int size = parcel.readInt();
         items = new ArrayList(size);

         for(int i = 0; i != size; ++i) {
            items.add(PromotionItem.CREATOR.createFromParcel(parcel));
         }
      }

      String text = parcel.readString();
      return new PromotionView(items, text);
   }

   public final PromotionView[] newArray(int size) {
      return new PromotionView[size];
   }
}
