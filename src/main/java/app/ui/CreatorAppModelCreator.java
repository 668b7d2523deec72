/*
 * Parcelable creator that rebuilds a CreatorAppModel from one int read from the parcel, and
 * allocates typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.creatorapp.CreatorAppModel;

public final class CreatorAppModelCreator implements Parcelable.Creator {

	@Override
    public final Object createFromParcel(Parcel parcel) {
        return new CreatorAppModel(
                parcel.readInt()
        );
    }

	@Override
    public final Object[] newArray(int size) {
        return new CreatorAppModel[size];
    }
}
