/*
 * Parcelable creator that rebuilds an InstantCloneConsumptionModel from a string and an optional
 * nested ConsumptionSpeakerInfo.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.ConsumptionSpeakerInfo;
import com.ss.android.ugc.aweme.creative.model.audio.InstantCloneConsumptionModel;

public final class InstantCloneConsumptionModelCreator implements Parcelable.Creator<InstantCloneConsumptionModel> {

    @Override // android.os.Parcelable.Creator
    public final InstantCloneConsumptionModel createFromParcel(Parcel parcel) {
        // An int flag precedes the nested object: 0 means it is absent and gives null, any other
        // value means the speaker info follows and is read by its own creator.
        return new InstantCloneConsumptionModel(parcel.readString(), parcel.readInt() == 0 ? null : ConsumptionSpeakerInfo.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final InstantCloneConsumptionModel[] newArray(int i) {
        return new InstantCloneConsumptionModel[i];
    }
}
