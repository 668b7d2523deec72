/*
 * Rebuilds a PdpButtonAreaIdV2 from a plain int followed by a string; the int has no null marker,
 * so it cannot be absent.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButtonAreaIdV2;

public final class PdpButtonAreaIdV2Creator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new PdpButtonAreaIdV2(parcel.readInt(), parcel.readString());
  }

  @Override
  public final Object[] newArray(int i) {
    return new PdpButtonAreaIdV2[i];
  }
}
