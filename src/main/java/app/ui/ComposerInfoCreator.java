/*
 * Parcelable.Creator that rebuilds a ComposerInfo by passing the whole parcel to its constructor,
 * and makes typed arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.effectcreatormobile.infrastructure.ve.effect.composer.ComposerInfo;

public final class ComposerInfoCreator implements Parcelable.Creator {
   @Override
   public final ComposerInfo createFromParcel(Parcel parcel) {
      return new ComposerInfo(parcel);
   }

   @Override
   public final ComposerInfo[] newArray(int size) {
      return new ComposerInfo[size];
   }
}
