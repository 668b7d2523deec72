/*
 * Rebuilds GreenScreenInfo from a parcel holding a single string, read back with readString, and
 * sizes arrays of that type.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.GreenScreenInfo;

public final class GreenScreenInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new GreenScreenInfo(in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new GreenScreenInfo[size];
    }
}
