/*
 * Rebuilds a ProfileParametersModel from the single string read from a Parcel, and creates typed
 * arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.ProfileParametersModel;

public final class ProfileParametersModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ProfileParametersModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // No marker comes before the string, and a string written as null stays null.
        return new ProfileParametersModel(parcel.readString());
    }
}
