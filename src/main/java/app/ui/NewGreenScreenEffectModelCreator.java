package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.sticker.model.GreenScreenMaterial;
import com.ss.android.ugc.aweme.sticker.model.NewGreenScreenEffectModel;

/**
 * Parcelable creator that rebuilds a NewGreenScreenEffectModel from two int-encoded flags, a
 * nested GreenScreenMaterial and a last int-encoded flag.
 */
public final class NewGreenScreenEffectModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      boolean openGreenScreenMode;
      boolean openPortraitMode = false;
      // Any nonzero int counts as true for both leading flags.
      if (parcel.readInt() != 0) {
         openGreenScreenMode = true;
      } else {
         openGreenScreenMode = false;
      }

      if (parcel.readInt() != 0) {
         openPortraitMode = true;
      }

      // The material is read through its own creator as a name string, and only then is the last
      // int read, so the writer must use the same four-step order.
      return new NewGreenScreenEffectModel(openGreenScreenMode, openPortraitMode, GreenScreenMaterial.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
   }

   @Override
   public final Object[] newArray(int size) {
      return new NewGreenScreenEffectModel[size];
   }
}
