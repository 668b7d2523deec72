/*
 * Rebuilds a TiktokMinisQueryParams from a Parcel: five strings, an optional map of string keys to
 * values, then a parcelable ad info, in the order the writer must use.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.minis.api.MinisRawAdInfo;
import com.ss.android.ugc.aweme.minis.common.TiktokMinisQueryParams;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class QueryParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String first = parcel.readString();
        String second = parcel.readString();
        String third = parcel.readString();
        String fourth = parcel.readString();
        String fifth = parcel.readString();
        HashMap map = null;
        // The map exists only when this flag is nonzero; a size and that many key/value pairs
        // follow, and LinkedHashMap keeps their parcel order.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            map = new LinkedHashMap(size);
            int i = 0;
            while (i != size) {
                map.put(parcel.readString(), parcel.readValue(TiktokMinisQueryParams.class.getClassLoader()));
                i++;
            }
        }
        return new TiktokMinisQueryParams(first, second, third, fourth, fifth, map, ((MinisRawAdInfo) parcel.readParcelable(TiktokMinisQueryParams.class.getClassLoader())));
    }

    @Override
    public final Object[] newArray(int size) {
        return new TiktokMinisQueryParams[size];
    }
}
