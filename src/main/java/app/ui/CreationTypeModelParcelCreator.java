/*
 * Rebuilds a CreationTypeModel from two ints read in order from a Parcel, and creates typed arrays
 * of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.creation.CreationTypeModel;

public final class CreationTypeModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new CreationTypeModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The first int read becomes the first constructor argument, and both are passed on
        // unchanged.
        return new CreationTypeModel(parcel.readInt(), parcel.readInt());
    }
}
