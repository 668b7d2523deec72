/*
 * Parcelable creator that reads an int count, then that many string-key and int-value pairs, into
 * an insertion-ordered map used to build an AutoGenIconConfig.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.effectcreator.experiments.AutoGenIconConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ExperimentAutoGenIconConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        // A negative count makes the LinkedHashMap constructor throw IllegalArgumentException. A
        // count of zero gives an empty map.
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
