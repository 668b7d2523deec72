/*
 * Rebuilds a ContentPopup from a Parcel by reading a string, a string list and then an optional
 * button, in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ContentPopup;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ContentPopupButton;

public final class ContentPopupCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // A flag int of 0 gives a null button; any other value means the button's string follows.
    return new ContentPopup(
        parcel.readString()
        ,parcel.createStringArrayList()
        ,parcel.readInt() == 0 ? null : ContentPopupButton.CREATOR.createFromParcel(parcel)
    );
  }

  @Override
  public final Object[] newArray(int n) {
    return new ContentPopup[n];
  }
}
