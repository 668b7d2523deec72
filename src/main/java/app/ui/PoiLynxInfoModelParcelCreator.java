/*
 * Rebuilds a PoiLynxInfoModel from two strings read in order from a Parcel, and creates typed
 * arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.poi.PoiLynxInfoModel;

public final class PoiLynxInfoModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new PoiLynxInfoModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Strings written as null come back as null.
        return new PoiLynxInfoModel(parcel.readString(), parcel.readString());
    }
}
