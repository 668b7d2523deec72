/*
 * Rebuilds a HashtagsModel from two string lists read in order from a Parcel, and creates typed
 * arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.HashtagsModel;

public final class HashtagsModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new HashtagsModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // createStringArrayList returns null when a null list was written.
        return new HashtagsModel(parcel.createStringArrayList(), parcel.createStringArrayList());
    }
}
