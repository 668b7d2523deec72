/*
 * Parcelable creator that rebuilds BufferBtm objects from a Parcel through BufferBtm's Parcel
 * constructor.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.btm.api.model.BufferBtm;

public final class BufferBtmCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BufferBtm(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the given length; a negative size throws
        // NegativeArraySizeException.
        return new BufferBtm[size];
    }
}
