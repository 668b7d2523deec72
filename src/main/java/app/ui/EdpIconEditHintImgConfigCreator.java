/*
 * Parcelable creator that rebuilds an EdpIconEditHintImgConfig by reading three strings in
 * sequence, so the parcel must hold them in the constructor's argument order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.effectcreator.experiments.EdpIconEditHintImgConfig;

public final class EdpIconEditHintImgConfigCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new EdpIconEditHintImgConfig(
        parcel.readString(), parcel.readString(), parcel.readString());
  }

  @Override
  public final Object[] newArray(int size) {
    return new EdpIconEditHintImgConfig[size];
  }
}
