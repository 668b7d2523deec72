/*
 * Parcelable creator for the DISABLED status. It consumes one int and returns the shared INSTANCE
 * instead of building a new object.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.Photo2StickerStatus;

public final class DisabledStatusCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      // Advances the parcel past one int; its value does not affect the result.
      in.readInt();
      return (Object)Photo2StickerStatus.DISABLED.INSTANCE;
   }

   @Override
   public final Photo2StickerStatus.DISABLED[] newArray(int size) {
      return new Photo2StickerStatus.DISABLED[size];
   }
}
