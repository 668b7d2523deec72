/*
 * Parcelable creator that rebuilds a OneClickPaySheet from two strings read in sequence, so the
 * writing side must write the same two strings in the same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.OneClickPaySheet;

public final class OneClickPaySheetCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        return new OneClickPaySheet(parcel.readString(), parcel.readString());
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size for the caller to fill.
        return new OneClickPaySheet[size];
    }
}
