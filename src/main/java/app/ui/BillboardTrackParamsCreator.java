/*
 * Rebuilds BillboardTrackParams from a Parcel by reading a string and then an int used as a
 * boolean, and allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.BillboardTrackParams;

public final class BillboardTrackParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The reads must match the order the writer used: the string first, then the flag. A
        // nonzero flag means true.
        return new BillboardTrackParams(in.readString(), in.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BillboardTrackParams[i];
    }
}
