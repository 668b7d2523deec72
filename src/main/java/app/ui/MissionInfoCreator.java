/*
 * Parcelable creator for MissionInfo. createFromParcel reads and discards one int and returns an
 * empty MissionInfo; newArray allocates a MissionInfo array of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.commerce.model.MissionInfo;

public final class MissionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return new MissionInfo();
    }

    @Override
    public final Object[] newArray(int size) {
        return new MissionInfo[size];
    }
}
