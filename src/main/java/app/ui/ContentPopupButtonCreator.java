/*
 * Recreates a ContentPopupButton from a Parcel by reading one string, which must match the
 * writer's order, and makes typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ContentPopupButton;

public final class ContentPopupButtonCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new ContentPopupButton(
        parcel.readString()
    );
  }

  @Override
  public final Object[] newArray(int n) {
    return new ContentPopupButton[n];
  }
}
