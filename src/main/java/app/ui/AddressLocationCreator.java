/*
 * Rebuilds an AddressLocation from a Parcel by reading its eight fields in one fixed order, which
 * must match the writer's order. newArray supplies typed arrays for the Parcelable machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressLocation;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;

public final class AddressLocationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The Integer is preceded by a flag int: 0 means null, and any other value means the next
        // int holds the number.
        return new AddressLocation(parcel.readString(), (Icon) parcel.readParcelable(AddressLocation.class.getClassLoader()), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), (Icon) parcel.readParcelable(AddressLocation.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new AddressLocation[i];
    }
}
