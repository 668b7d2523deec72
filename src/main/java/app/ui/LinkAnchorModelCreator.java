/*
 * Rebuilds a LinkAnchorModel by first decoding its embedded BaseStickerModel from the same Parcel,
 * then three strings.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkAnchorModel;

public final class LinkAnchorModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The base model's data must precede the strings, since its creator consumes it before they
      // are read.
      return new LinkAnchorModel(BaseStickerModel.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new LinkAnchorModel[size];
   }
}
