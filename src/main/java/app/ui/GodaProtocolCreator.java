/*
 * Parcelable creator for GodaProtocol that hands the whole Parcel to GodaProtocol's Parcel
 * constructor and allocates arrays of the requested length.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.goda.model.dto.GodaProtocol;

public final class GodaProtocolCreator implements Parcelable.Creator<GodaProtocol> {
    @Override
    public final GodaProtocol createFromParcel(Parcel parcel) {
        return new GodaProtocol(parcel);
    }

    @Override
    public final GodaProtocol[] newArray(int length) {
        return new GodaProtocol[length];
    }
}
