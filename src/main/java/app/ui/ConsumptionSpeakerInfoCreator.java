/*
 * Parcelable creator that rebuilds a ConsumptionSpeakerInfo from two strings and an int-encoded
 * boolean.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.ConsumptionSpeakerInfo;

public final class ConsumptionSpeakerInfoCreator implements Parcelable.Creator<ConsumptionSpeakerInfo> {

    @Override // android.os.Parcelable.Creator
    public final ConsumptionSpeakerInfo createFromParcel(Parcel parcel) {
        // The boolean travels as an int and any nonzero value decodes to true, so 1 gives true and
        // 0 gives false.
        return new ConsumptionSpeakerInfo(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public final ConsumptionSpeakerInfo[] newArray(int i) {
        return new ConsumptionSpeakerInfo[i];
    }
}
