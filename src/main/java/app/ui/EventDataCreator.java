/*
 * Rebuilds EventData from a Parcel in this order: an optional map from string keys to
 * string-to-string maps, an optional BeautyMobParam, and then four strings. Each optional part is
 * preceded by an int flag, where zero means null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.event.EventData;
import com.ss.android.ugc.aweme.shortvideo.model.BeautyMobParam;

import java.util.HashMap;

public final class EventDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        HashMap hashMap;
        BeautyMobParam createFromParcel = null;
        if (parcel.readInt() == 0) {
            hashMap = null;
        } else {
            // After the outer count, each entry holds a key, an inner count and that many
            // key-value string pairs; counts of 1 and 2 read one key and two pairs.
            int readInt = parcel.readInt();
            hashMap = new HashMap(readInt);
            int i = 0;
            while (i != readInt) {
                String readString2 = parcel.readString();
                int readInt2 = parcel.readInt();
                HashMap hashMap2 = new HashMap(readInt2);
                for (int i2 = 0; i2 != readInt2; i2++) {
                    hashMap2.put(parcel.readString(), parcel.readString());
                }
                hashMap.put(readString2, hashMap2);
                i++;
            }
        }
        if (parcel.readInt() != 0) {
            createFromParcel = BeautyMobParam.CREATOR.createFromParcel(parcel);
        }
        // Arguments are evaluated left to right, so the four strings are read in parameter order.
        return new EventData(hashMap, createFromParcel, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new EventData[i];
    }
}
