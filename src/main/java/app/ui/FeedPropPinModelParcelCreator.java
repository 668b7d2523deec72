/*
 * Rebuilds a FeedPropPinModel from the single string read from a Parcel, and creates typed arrays
 * of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.FeedPropPinModel;

public final class FeedPropPinModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new FeedPropPinModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A string written as null stays null.
        return new FeedPropPinModel(parcel.readString());
    }
}
