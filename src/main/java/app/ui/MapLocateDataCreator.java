/*
 * Rebuilds MapLocateData from a Parcel by reading its fields in one fixed order, with the nested
 * Address and TrackParams each preceded by a presence flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.MapLocateData;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.TrackParams;

public final class MapLocateDataCreator implements Parcelable.Creator {
    @Override
    public MapLocateData createFromParcel(Parcel parcel) {
        String name = parcel.readString();
        String lat = parcel.readString();
        // A flag of 0 means no Address was written; otherwise Address.CREATOR consumes its fields
        // next, before the province string is read.
        Address data = (Address) (parcel.readInt() == 0 ? null : Address.CREATOR.createFromParcel(parcel));
        String province = parcel.readString();
        // Java evaluates arguments left to right, so these reads follow the written order: a
        // string, the TrackParams flag and body, then two more strings.
        return new MapLocateData(name, lat, data, province,
                parcel.readString(), (TrackParams) (parcel.readInt() != 0 ?
                TrackParams.CREATOR.createFromParcel(parcel) : null),
                parcel.readString(), parcel.readString());
    }


    @Override
    public MapLocateData[] newArray(int size) {
        return new MapLocateData[size];
    }
}
