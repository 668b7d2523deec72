/*
 * Rebuilds a ProductDetailsEpt from a Parcel as two strings followed by a string list;
 * createStringArrayList returns null when a null list was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.service.vo.ProductDetailsEpt;

public final class ProductDetailsEptCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new ProductDetailsEpt(parcel.readString(), parcel.readString(), parcel.createStringArrayList());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ProductDetailsEpt[i];
    }
}
