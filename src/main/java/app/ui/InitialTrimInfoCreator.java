/*
 * Parcel creator that rebuilds an InitialTrimInfo from two longs read in order, plus typed arrays
 * for Parcelable.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.InitialTrimInfo;

public final class InitialTrimInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new InitialTrimInfo(parcel.readLong(), parcel.readLong());
   }

   @Override
   public final Object[] newArray(int size) {
      return new InitialTrimInfo[size];
   }
}
