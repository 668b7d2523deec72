/*
 * Rebuilds a MentionModel from a count followed by that many parcelable user entries.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.ugc.aweme.creation.base.MentionModel;

import java.util.ArrayList;

public final class MentionModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int count = parcel.readInt();
      ArrayList users = new ArrayList(count);

      while(count != 0) {
         // Each entry is read with MentionModel's class loader so nested parcelable classes
         // resolve; a count of zero yields an empty list.
         users.add(parcel.readParcelable(MentionModel.class.getClassLoader()));
         --count;
      }

      return new MentionModel(users);
   }

   @Override
   public final Object[] newArray(int size) {
      return new MentionModel[size];
   }
}
