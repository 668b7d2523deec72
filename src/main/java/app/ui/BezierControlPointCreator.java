/*
 * Rebuilds a BezierControlPoint from a Parcel: an optional Long, then an optional list of doubles,
 * each behind an int flag where 0 means null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.BezierControlPoint;

import java.util.ArrayList;

public final class BezierControlPointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList = null;
        Long l = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        // Example: the ints 1 and 2 followed by two doubles give a two-element list, and a flag of
        // 0 leaves the list null.
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(Double.valueOf(parcel.readDouble()));
            }
        }
        return new BezierControlPoint(l, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BezierControlPoint[i];
    }
}
