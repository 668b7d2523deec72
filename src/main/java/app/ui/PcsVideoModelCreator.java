/*
 * Parcelable creator that rebuilds a PcsVideoModel from a Parcel and allocates PcsVideoModel
 * arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdkapi.pcs.model.PcsVideoModel;

public final class PcsVideoModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PcsVideoModel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PcsVideoModel[size];
    }
}
