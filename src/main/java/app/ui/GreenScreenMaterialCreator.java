package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.sticker.model.GreenScreenMaterial;

/**
 * Parcelable creator that restores a GreenScreenMaterial enum constant from its stored name.
 */
public final class GreenScreenMaterialCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // valueOf throws IllegalArgumentException when the name matches no constant, and
      // NullPointerException when the name is null.
      return GreenScreenMaterial.valueOf(parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new GreenScreenMaterial[size];
   }
}
