/*
 * Rebuilds a LandingModel from two strings read in order from a Parcel, and creates typed arrays
 * of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.LandingModel;

public final class LandingModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new LandingModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The first string read fills the first argument.
        return new LandingModel(parcel.readString(), parcel.readString());
    }
}
