/*
 * Rebuilds a MinisPkgConfig from a Parcel: a leading zero int means a null map, otherwise a count
 * follows with that many string key and MinisPkg pairs.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.minis.model.MinisPkg;
import com.ss.android.ugc.aweme.minis.model.MinisPkgConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class MinisPkgConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        HashMap map;
        if (parcel.readInt() == 0) {
            map = null;
        } else {
            int readInt = parcel.readInt();
            // LinkedHashMap keeps the parcel's entry order; the reads must mirror the order in
            // which the writer wrote the fields.
            map = new LinkedHashMap(readInt);
            for (int i = 0; i != readInt; i++) {
                map.put(parcel.readString(), MinisPkg.CREATOR.createFromParcel(parcel));
            }
        }
        return new MinisPkgConfig(map);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MinisPkgConfig[i];
    }
}
