/*
 * Parcelable creator that rebuilds CameoData by reading values in the order they were written: an
 * optional draft info, an optional list of serializable items, then a long, four ints, a boolean
 * stored as an int, and a string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.theater.model.CameoData;
import com.ss.android.ugc.aweme.theater.model.CameoDraftInfo;

import java.util.ArrayList;

public final class CameoDataCreator implements android.os.Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        CameoDraftInfo cameoDraftInfo;
        int i = 0;
        ArrayList arrayList = null;
        // A zero marker means no draft info follows.
        if (parcel.readInt() == 0) {
            cameoDraftInfo = null;
        } else {
            cameoDraftInfo = (CameoDraftInfo) CameoDraftInfo.CREATOR.createFromParcel(parcel);
        }
        // A nonzero marker is followed by a count and that many serializable items; a zero marker
        // leaves the list null rather than empty.
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            while (i != readInt) {
                arrayList.add(parcel.readSerializable());
                i++;
            }
        }
        // Java evaluates arguments left to right, so these reads consume the parcel in
        // constructor-parameter order.
        return new CameoData(cameoDraftInfo, arrayList, parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readString());
    }

    public final Object[] newArray(int i) {
        return new CameoData[i];
    }
}
