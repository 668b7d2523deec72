/*
 * Rebuilds a CommonColor from three strings read in sequence from a Parcel; they reach the
 * constructor in read order because Java evaluates arguments left to right.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor;

public final class CommonColorCreator implements Parcelable.Creator<CommonColor> {
  @Override public CommonColor createFromParcel(Parcel in) {
    return new CommonColor(in.readString(), in.readString(), in.readString());
  }

  @Override public CommonColor[] newArray(int size) {
    return new CommonColor[size];
  }
}
