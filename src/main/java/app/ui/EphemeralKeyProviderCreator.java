/*
 * Rebuilds an EphemeralKeyProvider from a Parcel by reading six strings in a fixed order and
 * replacing each null with an empty string. The read order has to match the order the fields were
 * written to the parcel. newArray supplies typed arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.pipo.googlepay.pushprovisioning.EphemeralKeyProvider;

public final class EphemeralKeyProviderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String first = parcel.readString();
        String second = parcel.readString();
        String third = parcel.readString();
        String fourth = parcel.readString();
        String fifth = parcel.readString();
        String sixth = parcel.readString();
        return new EphemeralKeyProvider(
                first != null ? first : "",
                second != null ? second : "",
                third != null ? third : "",
                fourth != null ? fourth : "",
                fifth != null ? fifth : "",
                sixth != null ? sixth : "");
    }

    @Override
    public final Object[] newArray(int size) {
        return new EphemeralKeyProvider[size];
    }
}
