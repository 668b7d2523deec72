/*
 * Parcelable creator that rebuilds PoiPublishInfoModel from one nullable Boolean.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.poi.PoiPublishInfoModel;

public final class PoiPublishInfoModelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PoiPublishInfoModel[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The Boolean is encoded as up to two ints. A first int of 0 gives null. Otherwise the
        // second int decides: non-zero gives TRUE and zero gives FALSE. For example, reading 1
        // then 0 yields FALSE.
        return new PoiPublishInfoModel(parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
    }
}
