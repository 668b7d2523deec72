/*
 * Reads three strings and then an optional Region from a Parcel, in that order, to build a
 * LocateDistrictRequest. newArray allocates the typed array Parcelable.Creator requires.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.LocateDistrictRequest;

public final class LocateDistrictRequestCreator implements Parcelable.Creator<LocateDistrictRequest> {

    @Override
    public final LocateDistrictRequest createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the three strings are read before the Region
        // flag. A flag of 0 gives a null Region.
        return new LocateDistrictRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (Region) (parcel.readInt() == 0 ? null : Region.CREATOR.createFromParcel(parcel))
        );
    }

    @Override
    public final LocateDistrictRequest[] newArray(int size) {
        return new LocateDistrictRequest[size];
    }
}
