/*
 * Rebuilds a DetailPageRecallDraftModel from two ints read in order from a Parcel, and creates
 * typed arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.DetailPageRecallDraftModel;

public final class DetailPageRecallDraftModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new DetailPageRecallDraftModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each int is passed through unchanged, with no range check.
        return new DetailPageRecallDraftModel(parcel.readInt(), parcel.readInt());
    }
}
