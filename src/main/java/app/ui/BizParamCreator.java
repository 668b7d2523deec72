/*
 * Rebuilds a BizParam from a Parcel and allocates typed BizParam arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.asynctask.net.BizParam;

public final class BizParamCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads two strings and then a string list, in that order; the writing side must use the
        // same order or the values shift.
        return new BizParam(parcel.readString(), parcel.readString(), parcel.createStringArrayList());
    }

    @Override
    public final Object[] newArray(int size) {
        return new BizParam[size];
    }
}
