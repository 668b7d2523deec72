/*
 * Parcelable creator that rebuilds an IBinderWrapper from the strong binder read off a parcel, and
 * allocates IBinderWrapper arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.jsb.comment.IBinderWrapper;

public final class IBinderWrapperCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new IBinderWrapper(parcel.readStrongBinder());
   }

   @Override
   public final Object[] newArray(int size) {
      return new IBinderWrapper[size];
   }
}
