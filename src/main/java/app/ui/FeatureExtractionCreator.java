/*
 * Rebuilds a FeatureExtraction from a Parcel, reading its values front to back in write order and
 * passing them positionally to its constructor.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.FeatureExtraction;

import java.util.LinkedHashMap;

public final class FeatureExtractionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        long readLong = parcel.readLong();
        int readInt3 = parcel.readInt();
        // The map arrives as a count followed by key and string-list pairs. LinkedHashMap keeps
        // read order, and a repeated key overwrites the earlier list.
        LinkedHashMap linkedHashMap = new LinkedHashMap(readInt3);
        int i = 0;
        while (i != readInt3) {
            linkedHashMap.put(parcel.readString(), parcel.createStringArrayList());
            i++;
        }
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        // The last argument is a nullable Boolean: presence int 0 gives null, otherwise a second
        // int follows, where nonzero means true.
        return new FeatureExtraction(readString, readInt, readInt2, readLong, linkedHashMap, readString2, readString3, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
    }

    @Override
    public final Object[] newArray(int i) {
        return new FeatureExtraction[i];
    }
}
