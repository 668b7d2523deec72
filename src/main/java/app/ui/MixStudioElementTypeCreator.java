/*
 * Parcelable creator that rebuilds a MixStudioElementTypeComponent from its constant name. valueOf
 * throws for a name that matches no constant.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.MixStudioElementTypeComponent;

public final class MixStudioElementTypeCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return MixStudioElementTypeComponent.valueOf(parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new MixStudioElementTypeComponent[size];
   }
}
