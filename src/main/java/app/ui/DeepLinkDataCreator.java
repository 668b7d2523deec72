/*
 * A Parcelable creator that rebuilds DeepLinkData from a Parcel and allocates DeepLinkData arrays
 * of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdkapi.session.deeplink.DeepLinkData;

public final class DeepLinkDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads a string, then a long, then a string; this order must match the order in which the
        // parcel was written.
        return new DeepLinkData(parcel.readString(), parcel.readLong(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeepLinkData[size];
    }
}
