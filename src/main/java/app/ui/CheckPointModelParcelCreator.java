/*
 * Rebuilds a CheckPointModel from one int read from a Parcel, treating any nonzero value as true.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.CheckPointModel;

public final class CheckPointModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new CheckPointModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only an exact zero yields false.
        return new CheckPointModel(parcel.readInt() != 0);
    }
}
