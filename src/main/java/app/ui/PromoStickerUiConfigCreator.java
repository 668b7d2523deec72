/*
 * Rebuilds a PromoStickerUiConfig from a parcel holding a single string, and creates typed arrays
 * for it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.PromoStickerUiConfig;

public final class PromoStickerUiConfigCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return new PromoStickerUiConfig(parcel.readString());
  }

  @Override
  public Object[] newArray(int size) {
    return new PromoStickerUiConfig[size];
  }
}
