/*
 * Parcelable creator that rebuilds an ECWrapData from a parcel by reading its fields in a fixed
 * order, which must match the order they were written in. One map is always present. The second
 * map and the id list are optional, and each is preceded by a presence flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.ArrayList;
import java.util.HashMap;

public final class EnterRoomConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int roomType = parcel.readInt();
        int anchorSourceType = parcel.readInt();
        String hostId = parcel.readString();
        int mobParamsSize = parcel.readInt();
        // The size is read first, and a negative size makes the HashMap constructor throw
        // IllegalArgumentException.
        HashMap<String, String> mobParams = new HashMap<>(mobParamsSize);
        // Each entry is a key string followed by a value string, and a duplicate key keeps the
        // last value read.
        for (int i = 0; i != mobParamsSize; i++) {
            mobParams.put(parcel.readString(), parcel.readString());
        }
        // Booleans travel as ints, so any non-zero value reads as true.
        boolean isDirectLiveFollow = parcel.readInt() != 0;
        int appId = parcel.readInt();
        int orientation = parcel.readInt();
        HashMap<String, String> extra = null;
        // A zero flag means the map was absent, which leaves extra null rather than empty. For
        // example, flag 1 then size 2 reads two key-value pairs.
        if (parcel.readInt() != 0) {
            int extraSize = parcel.readInt();
            extra = new HashMap<>(extraSize);
            for (int i2 = 0; i2 != extraSize; i2++) {
                extra.put(parcel.readString(), parcel.readString());
            }
        }
        String roomFrom = parcel.readString();
        ArrayList<Long> anchorShareIds = null;
        // The id list uses the same scheme: a flag, then a size, then that many longs.
        if (parcel.readInt() != 0) {
            int anchorShareIdsSize = parcel.readInt();
            anchorShareIds = new ArrayList<>(anchorShareIdsSize);
            for (int i3 = 0; i3 != anchorShareIdsSize; i3++) {
                anchorShareIds.add(Long.valueOf(parcel.readLong()));
            }
        }
        // The last string is read inline as the final constructor argument, so it must be the
        // final value in the parcel.
        return new EnterRoomConfig.ECWrapData(roomType, anchorSourceType, hostId, mobParams, isDirectLiveFollow, appId, orientation, extra, roomFrom, anchorShareIds, parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every slot null.
        return new EnterRoomConfig.ECWrapData[i];
    }
}
