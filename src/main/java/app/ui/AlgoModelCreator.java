/*
 * Parcelable creator that rebuilds AIChatGenAlgoModel from three strings read in sequence and
 * makes typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenAlgoModel;

public final class AlgoModelCreator implements Parcelable.Creator<AIChatGenAlgoModel> {
    @Override
    public final AIChatGenAlgoModel createFromParcel(Parcel parcel) {
        // Reads must match the write order, which is the constructor order createNode uses for
        // intention, generate and vp model.
        return new AIChatGenAlgoModel(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final AIChatGenAlgoModel[] newArray(int i) {
        return new AIChatGenAlgoModel[i];
    }
}
