/*
 * Rebuilds an AITheaterConsumptionModel from a Parcel by reading its fields in a fixed order: an
 * optional list, five strings, an optional Integer, two more strings and two optional Booleans.
 * The read order must match the order in which the fields were written, or every field after the
 * first mismatch is misread.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.theater.model.AITheaterConsumptionModel;

import java.util.ArrayList;

public final class AITheaterConsumptionModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      ArrayList items;
      // A leading int of 0 marks a null list; any other value is followed by the element count and
      // then that many parcelables.
      if (in.readInt() == 0) {
         items = null;
      } else {
         int count = in.readInt();
         items = new ArrayList(count);

         for(int index = 0; index != count; ++index) {
            items.add(in.readParcelable(AITheaterConsumptionModel.class.getClassLoader()));
         }
      }

      String first = in.readString();
      String second = in.readString();
      String third = in.readString();
      String fourth = in.readString();
      String fifth = in.readString();
      // Nullable values are preceded by a presence int: 0 yields null, otherwise the value
      // follows. For the Booleans, a second nonzero int means true.
      Integer intValue = in.readInt() == 0 ? null : in.readInt();
      String sixth = in.readString();
      String seventh = in.readString();
      Boolean firstFlag = in.readInt() == 0 ? null : in.readInt() != 0;
      Boolean secondFlag = in.readInt() == 0 ? null : in.readInt() != 0;
      return new AITheaterConsumptionModel(items, first, second, third, fourth, fifth, intValue, sixth, seventh, firstFlag, secondFlag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AITheaterConsumptionModel[size];
   }
}
