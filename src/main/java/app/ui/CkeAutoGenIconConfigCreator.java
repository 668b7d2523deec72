/*
 * Parcelable creator that rebuilds an AutoGenIconConfig from a parcel. The parcel holds an int
 * count followed by that many pairs of a string key and an int value.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.effectcreatormobile.ckeapi.api.AutoGenIconConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class CkeAutoGenIconConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        // LinkedHashMap keeps the read order. A repeated key keeps its first position but takes
        // the last value read.
        HashMap<String, Integer> linkedHashMap = new LinkedHashMap<>(readInt);
        for (int i = 0; i != readInt; i++) {
            linkedHashMap.put(parcel.readString(), Integer.valueOf(parcel.readInt()));
        }
        return new AutoGenIconConfig(linkedHashMap);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AutoGenIconConfig[i];
    }
}
