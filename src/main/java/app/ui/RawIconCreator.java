/*
 * Rebuilds a RawIcon from a Parcel by reading two ints in written order, and gives typed RawIcon
 * arrays from newArray.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.tools.data.RawIcon;

public final class RawIconCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RawIcon(parcel.readInt(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new RawIcon[i];
    }
}
