/*
 * Parcelable creator that rebuilds the binder wrapper straight from the parcel and allocates typed
 * arrays of it for platform unmarshalling.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.cut_ui.IBinderWrapper;

public final class CutBinderWrapperCreator implements Parcelable.Creator {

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
