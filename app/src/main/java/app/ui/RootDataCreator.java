/*
 * Rebuilds RootData objects from a Parcel for Android's Parcelable machinery and creates RootData
 * arrays of a requested size, so the reads must match the order the fields were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData;

public final class RootDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // Read in parcel order, the order of the constructor's arguments.
        String first = in.readString();
        String second = in.readString();
        // The boolean travels as an int, and any nonzero value reads as true.
        boolean flag = in.readInt() != 0;
        String third = in.readString();
        int number = in.readInt();
        return new RootData(first, second, flag, third, number);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RootData[size];
    }
}
