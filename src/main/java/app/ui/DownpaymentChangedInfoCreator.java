/*
 * Parcelable creator that rebuilds a DownpaymentChangedInfo from two strings read in sequence, and
 * makes typed arrays when a Parcel needs them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.DownpaymentChangedInfo;

public final class DownpaymentChangedInfoCreator implements Parcelable.Creator {
  @Override // android.os.Parcelable$Creator
  public final Object createFromParcel(Parcel parcel) {
    // Java evaluates arguments left to right, so the first string in the parcel becomes the first
    // constructor argument.
    return new DownpaymentChangedInfo(parcel.readString(), parcel.readString());
  }

  @Override // android.os.Parcelable$Creator
  public final Object[] newArray(int i) {
    return new DownpaymentChangedInfo[i];
  }
}
