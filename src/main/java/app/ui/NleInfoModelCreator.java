/*
 * Rebuilds an NLEInfoModel from a Parcel by reading, in this order: two strings, an int version, a
 * string, a boolean stored as an int, and an optional string map. The read order must match the
 * order the data was written in.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.NLEInfoModel;

import java.util.HashMap;

public final class NleInfoModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String nleMainModel = parcel.readString();
        String nleMainLastModel = parcel.readString();
        int nleVersion = parcel.readInt();
        String tosKeyJson = parcel.readString();
        boolean nleDataChange = parcel.readInt() != 0;
        HashMap<String, String> map = null;
        // A zero presence flag leaves the map null. Otherwise a count N follows, then N key and
        // value string pairs.
        if (parcel.readInt() != 0) {
            int N = parcel.readInt();
            map = new HashMap<>(N);
            for (int i = 0; i != N; i++) {
                map.put(parcel.readString(), parcel.readString());
            }
        }
        return new NLEInfoModel(nleMainModel, nleMainLastModel, nleVersion, tosKeyJson, nleDataChange, map);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NLEInfoModel[size];
    }
}
