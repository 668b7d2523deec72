/*
 * Rebuilds a PromoSticker from a parcel by reading an optional sticker list, an optional UI config
 * and a trailing string, in the same order they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.PromoSticker;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.PromoStickerUiConfig;

import java.util.ArrayList;

public final class PromoStickerCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    // Each optional part is preceded by an int flag, with 0 meaning null. The list flag is
    // followed by its size and then that many parcelables.
    int hasList = parcel.readInt();
    ArrayList merchantCodes = null;
    if(hasList != 0) {
      int count = parcel.readInt();
      merchantCodes = new ArrayList(count);
      for(int i = 0; i != count; i++) {
        merchantCodes.add(parcel.readParcelable(PromoSticker.class.getClassLoader()));
      }
    }
    Object config = null;
    if(parcel.readInt() != 0) {
      config = PromoStickerUiConfig.CREATOR.createFromParcel(parcel);
    }
    return new PromoSticker(merchantCodes, ((PromoStickerUiConfig)config), parcel.readString());
  }

  @Override
  public Object[] newArray(int size) {
    return new PromoSticker[size];
  }
}
