/*
 * Rebuilds a MeasurementDimension from a Parcel by reading a string, an optional Integer and an
 * optional string-to-string map, in the exact order the writing side must use.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.MeasurementDimension;

import java.util.LinkedHashMap;

public final class MeasurementDimensionCreator implements Parcelable.Creator {

    // Nullable values are preceded by a non-zero int when present.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = parcel.readString();
        Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        LinkedHashMap<String, String> linkedHashMap = null;
        if (parcel.readInt() != 0) {
            // For a count of 2, four strings follow as key, value, key, value; a negative count
            // makes the LinkedHashMap constructor throw IllegalArgumentException.
            int readInt = parcel.readInt();
            linkedHashMap = new LinkedHashMap<>(readInt);
            for (int i = 0; i != readInt; i++) {
                linkedHashMap.put(parcel.readString(), parcel.readString());
            }
        }
        return new MeasurementDimension(str, valueOf, linkedHashMap);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MeasurementDimension[i];
    }
}
