/*
 * Rebuilds an EditVideoEnhanceModel from a Parcel from three ints read in order. The first two
 * become booleans, true when nonzero, and the third is passed through as an int.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.EditVideoEnhanceModel;

public final class EditVideoEnhanceModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new EditVideoEnhanceModel(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditVideoEnhanceModel[i];
    }
}
