/*
 * Rebuilds a Keyframe from a Parcel: an optional Long, an optional list of doubles, an optional
 * Integer and two optional BezierControlPoints. Each of these is preceded by an int flag where 0
 * means null. The control points are read through BezierControlPoint.CREATOR from the same parcel
 * position, so the read order must match the writer.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.BezierControlPoint;
import com.ss.android.ugc.aweme.tools.sticker.core.Keyframe;

import java.util.ArrayList;

public final class KeyframeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        BezierControlPoint bezierControlPoint;
        BezierControlPoint bezierControlPoint2 = null;
        Long l = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            // The count precedes that many doubles; a negative count makes the ArrayList
            // constructor throw.
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList2.add(Double.valueOf(parcel.readDouble()));
            }
            arrayList = arrayList2;
        }
        Integer num = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        // The two control points use the same flag encoding, so either one can be null on its own.
        if (parcel.readInt() == 0) {
            bezierControlPoint = null;
        } else {
            bezierControlPoint = (BezierControlPoint) BezierControlPoint.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() != 0) {
            bezierControlPoint2 = (BezierControlPoint) BezierControlPoint.CREATOR.createFromParcel(parcel);
        }
        return new Keyframe(l, arrayList, num, bezierControlPoint, bezierControlPoint2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Keyframe[i];
    }
}
