/*
 * Rebuilds a CreatorModel from a single long read from a Parcel, and creates typed arrays of the
 * model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.CreatorModel;

public final class CreatorModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new CreatorModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only the eight bytes of the long are consumed.
        return new CreatorModel(parcel.readLong());
    }
}
