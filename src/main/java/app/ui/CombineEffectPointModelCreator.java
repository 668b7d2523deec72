/*
 * Parcelable creator that rebuilds CombineEffectPointModel objects by handing the whole parcel to
 * the model's parcel constructor, and allocates typed arrays of that model for the platform.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.magic.CombineEffectPointModel;

public final class CombineEffectPointModelCreator implements Parcelable.Creator {
   public CombineEffectPointModelCreator() {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      CombineEffectPointModel.Companion.getClass();
      return new CombineEffectPointModel(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new CombineEffectPointModel[size];
   }
}
