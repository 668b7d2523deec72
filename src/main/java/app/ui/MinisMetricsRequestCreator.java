/*
 * Rebuilds a MinisMetricsRequest from a Parcel: six strings, two optional string maps and a final
 * string. A Parcel has no field names, so these reads must follow exactly the order the writer
 * used.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.minis.model.metrics.MinisMetricsRequest;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class MinisMetricsRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String first = parcel.readString();
        String second = parcel.readString();
        String third = parcel.readString();
        String fourth = parcel.readString();
        String fifth = parcel.readString();
        String sixth = parcel.readString();

        // a non-zero flag means a map follows: its size, then key/value pairs
        HashMap<String, String> firstMap = null;
        // Flag 0 leaves the map null. Otherwise, for example, 1, 2, k1, v1, k2, v2 yields a
        // two-entry map in that order.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            firstMap = new LinkedHashMap<>(size);

            for (int i = 0; i != size; i++) {
                firstMap.put(parcel.readString(), parcel.readString());
            }
        }

        HashMap<String, String> secondMap = null;
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            secondMap = new LinkedHashMap<>(size);

            for (int i = 0; i != size; i++) {
                secondMap.put(parcel.readString(), parcel.readString());
            }
        }

        // This string is read after both maps; moving the read shifts every later value.
        String last = parcel.readString();
        return
                new MinisMetricsRequest(first, second, third, fourth, fifth, sixth, firstMap, secondMap, last);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array, so callers get a MinisMetricsRequest[] of the requested length with every
        // slot null.
        return new MinisMetricsRequest[size];
    }
}
