/*
 * Parcelable creator that rebuilds BundleBrief values from a Parcel and allocates typed arrays of
 * them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleBrief;

public final class BundleBriefCreator implements Parcelable.Creator<BundleBrief> {
    @Override
    public final BundleBrief[] newArray(int size) {
        return new BundleBrief[size];
    }

    @Override
    public final BundleBrief createFromParcel(Parcel parcel) {
        // Arguments are read left to right: a string list first, then a flag int; only a non-zero
        // flag triggers a second readInt, so a flag of 0 gives a null Integer.
        return new BundleBrief(parcel.createStringArrayList(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
    }
}
