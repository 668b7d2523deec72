/*
 * Parcelable creator for the CameoManagePage page-name object. createFromParcel consumes one int
 * and returns the shared INSTANCE, so every restored value is that same object. newArray builds a
 * typed array of the given size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class CameoManagePageCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      parcel.readInt();
      return AIGC.RefPageName.CameoManagePage.INSTANCE;
   }

   @Override
   public final Object[] newArray(int size) {
      return new AIGC.RefPageName.CameoManagePage[size];
   }
}
