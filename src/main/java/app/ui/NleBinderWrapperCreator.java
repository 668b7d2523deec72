/*
 * Parcelable creator that builds this package's imported binder wrapper from a parcel and
 * allocates typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.ies.nle.ui_base.IBinderWrapper;

public final class NleBinderWrapperCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return new IBinderWrapper(source);
  }

  @Override
  public Object[] newArray(int size) {
    // Every array slot starts null until the caller fills it.
    return new IBinderWrapper[size];
  }
}
