/*
 * Rebuilds CreativeInfo objects from a Parcel and sizes arrays for Android's parceling machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public final class CreativeInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields are read as string, int, string; this order must match the writing side, or the
        // values shift.
        return new CreativeInfo(parcel.readString(), parcel.readInt(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new CreativeInfo[i];
    }
}
