/*
 * Rebuilds a LogisticIcon from two Image parcelables read in order with LogisticIcon's class
 * loader, and makes typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.ordercenter.repository.dto.LogisticIcon;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class LogisticIconCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // readParcelable returns null for a null entry, and a parcelable of another type fails the
    // Image cast.
    return new LogisticIcon(
        (Image) parcel.readParcelable(LogisticIcon.class.getClassLoader()),
        (Image) parcel.readParcelable(LogisticIcon.class.getClassLoader()));
  }

  @Override
  public final Object[] newArray(int i) {
    return new LogisticIcon[i];
  }
}
